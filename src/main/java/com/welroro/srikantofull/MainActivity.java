/*
 * Shows the chapters of one book as a tappable list and opens PoemActivity for the chosen chapter,
 * while a one-second countdown timer decides when to show an interstitial ad. onCreate builds
 * storyList in reading order, and StoryAdapter renders its titles. A tap copies the row's title
 * and file name into public static fields before starting PoemActivity, because the Intent carries
 * no extras. The timer reads shared flags: Constants.isAdloaded, this screen's isActivityActive
 * and PoemActivity.isActivityActive. When a load is reported while either screen is in front, it
 * sets a target tick and shows Utils.iAd when the counter reaches it. onResume and onPause keep
 * the flag current, and onDestroy cancels the timer.
 */
package com.welroro.srikantofull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.BanglaHandler;
import com.utils.Constants;
import com.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The inner StoryAdapter and AdCountDownTimer are non-static, so they read and write this
 * activity's fields directly rather than keeping their own copies.
 */
public class MainActivity extends Activity {
	
	Context context;
	Button titleButton;
	/**
	 * Overwritten with the tapped row's title on each click, just before PoemActivity starts;
	 * static so the next screen can read it without an Intent extra.
	 */
	public static String storyName = "";
	public static String storyDetail = "";
	/**
	 * Holds the tapped row's file name, such as poricced1.txt. It is set in the same click step as
	 * storyName, so the two always describe the same row.
	 */
	public static String fileName = "";
	/**
	 * Scratch reference reused while building the list; each block assigns a new Story before
	 * filling it, so earlier list entries are not changed by later setters.
	 */
	Story aStory;
	
	/**
	 * SutonnyMJ face, used only when Constants.isBanglaSupported is false, together with text
	 * converted by BanglaHandler.formatToDisplay.
	 */
	private Typeface fontBN;
	/**
	 * Kalpurush face, used when Constants.isBanglaSupported is true, with the Unicode strings
	 * shown as written.
	 */
	private Typeface fontKalpurush;
	/**
	 * Row position p in the ListView is index p here; the adapter and the click handler both index
	 * this list directly.
	 */
	ArrayList<Story> storyList;
	StoryAdapter aStoryAdapter;
	ListView storyListview;
	public ArrayList<String> applist;
	
	/**
	 * Counts timer ticks, about one per second; it starts at 1 and only increases.
	 */
	int timeCounter=1;
	int timeDifferentCounter=1;
	private AdCountDownTimer countDownTimer;
	/**
	 * Tick number at which the ad is shown; 0 means nothing is scheduled, since timeCounter never
	 * equals 0.
	 */
	int advalue=0;
	int conditionValue;
	/**
	 * Latch set once the ad step has run; while true, onTick schedules nothing new.
	 */
	boolean conditionExecuted;
	
	AdView bannerAdView;
	
	public static int poemDetailvalue=0;
	
	/**
	 * True between onResume and onPause; the timer only acts while this or PoemActivity's flag is
	 * true.
	 */
	boolean isActivityActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, or those lookups return null.
		setContentView(R.layout.activity_main);
		
		bannerAdView = (AdView) findViewById(R.id.adView);
		
		
		// Reset on each creation because static fields outlive a single activity instance within
		// the process.
		poemDetailvalue=0;
		context = this;
		applist = new ArrayList<String>();
		titleButton = (Button) findViewById(R.id.title_bar);
		
		fontBN = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
		fontKalpurush = Typeface.createFromAsset(getAssets(), "kalpurush.ttf");
		
		// Jelly Bean is API 16. The result is stored in Constants, so the title bar here and the
		// adapter rows make the same font choice.
		Constants.isBanglaSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
		
		// The converter and the font must change together: formatted text only reads correctly in
		// fontBN, and raw Unicode only in fontKalpurush.
		if(Constants.isBanglaSupported){
			titleButton.setText("শ্রীকান্ত");
			titleButton.setTypeface(fontKalpurush);
		}else {
			titleButton.setTypeface(fontBN);
			titleButton.setText(BanglaHandler.formatToDisplay("শ্রীকান্ত"));
		}
		
		storyListview = (ListView) findViewById(R.id.listview);
		
			// Builds 56 entries in reading order: 12, 15, 15 and 14 chapters for the four parts.
			// File names are poricced1.txt to poricced56.txt, so row p opens poricced(p+1).txt,
			// for example row 12 opens poricced13.txt.
			storyList = new ArrayList<Story>();
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০১");
			aStory.setFileName("poricced1.txt");
			
			storyList.add(aStory);

			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০২ ");
			aStory.setFileName("poricced2.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৩");
			aStory.setFileName("poricced3.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৪");
			aStory.setFileName("poricced4.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৫");
			aStory.setFileName("poricced5.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৬");
			aStory.setFileName("poricced6.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৭");
			aStory.setFileName("poricced7.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৮");
			aStory.setFileName("poricced8.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ০৯");
			aStory.setFileName("poricced9.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ১০");
			aStory.setFileName("poricced10.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ১১");
			aStory.setFileName("poricced11.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ১ম পর্ব – ১২");
			aStory.setFileName("poricced12.txt");
			
			storyList.add(aStory);
			
//part 2			
			
			aStory = new Story();
			// First entry of the second part, at list index 12; its file number continues the
			// single sequence rather than restarting at 1.
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০১");
			aStory.setFileName("poricced13.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০২");
			aStory.setFileName("poricced14.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৩");
			aStory.setFileName("poricced15.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৪");
			aStory.setFileName("poricced16.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৫");
			aStory.setFileName("poricced17.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৬");
			aStory.setFileName("poricced18.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৭");
			aStory.setFileName("poricced19.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৮");
			aStory.setFileName("poricced20.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ০৯");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced21.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ১০");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced22.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ১১");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced23.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ১২");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced24.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ১৩");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced25.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ১৪");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced26.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ২য় পর্ব – ১৫");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced27.txt");
			
			storyList.add(aStory);
			//part -3
			aStory = new Story();
			// First entry of the third part, at index 27, with file poricced28.txt.
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০১");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced28.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০২");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced29.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০৩");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced30.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০৪");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced31.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০৫");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced32.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০৬");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced33.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০৭");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced34.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("৩য় পর্ব – ০৮");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced35.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ০৯");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced36.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ১০");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced37.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ১১");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced38.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ১২");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced39.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ১৩");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced40.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ১৪");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced41.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৩য় পর্ব – ১৫");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced42.txt");
			
			storyList.add(aStory);
			//part -4
			aStory = new Story();
			// First entry of the fourth part, at index 42, with file poricced43.txt; the last
			// block below ends at index 55.
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০১");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced43.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০২");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced44.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৩");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced45.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৪");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced46.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৫");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced47.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৬");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced48.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৭");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced49.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৮");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced50.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ০৯");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced51.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ১০");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced52.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ১১");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced53.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ১২");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced54.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ১৩");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced55.txt");
			
			storyList.add(aStory);
			
			aStory = new Story();
			aStory.setId(1);
			aStory.setStoryName("শ্রীকান্ত – ৪র্থ পর্ব – ১৪");
			aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
			aStory.setFileName("poricced56.txt");
			
			storyList.add(aStory);
		
			
		// Set only after the list is complete, because the adapter reads storyList live and
		// getCount reports its current size.
		aStoryAdapter = new StoryAdapter(this);
		storyListview.setAdapter(aStoryAdapter);
		
		storyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Both values come from the same position and are copied before startActivity,
				// because PoemActivity is started with no extras and relies on these statics.
				storyName = storyList.get(position).getStoryName();
				fileName = storyList.get(position).getFileName();
				
				Intent i = new Intent(MainActivity.this, PoemActivity.class);
				startActivity(i);
				
			}
		});
		
		
		// Marks this screen as in front and clears PoemActivity's flag, so the timer's gate starts
		// from this screen alone.
		isActivityActive = true;
		PoemActivity.isActivityActive = false;
		
		// Add Counting timer
		
		timeCounter = 1;
		// Cleared here so only a load reported after this point starts the schedule in onTick.
		Constants.isAdloaded = false;
		
		
		// 35998000 ms at a 1000 ms interval gives about 35998 ticks, roughly ten hours. timeCounter
		// advances by one per tick, so it works as a seconds counter for the ad schedule below.
		countDownTimer = new AdCountDownTimer(35998000, 1000);
		// Ticks are posted on the main thread, so onTick can touch views and these fields without
		// extra locking.
		countDownTimer.start();
		
		
		context = MainActivity.this;
		
		conditionValue  = 120;
		// Clears any schedule left from an earlier instance: no target tick, and the latch is
		// open.
		advalue = 0;
		conditionExecuted = false;
		
		Utils.showAdvertisement(this);
		AdUtils.showBannerAd(bannerAdView, MainActivity.this);
	}
	
	/**
	 * Reads storyList and the two typefaces from the enclosing activity instead of holding its own
	 * copy of the data.
	 */
	public class StoryAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		Context context;

		class ViewHolder {
			TextView storyNameTextView;
			TextView writerNameTextView;		
		}

		/**
		 * The inflater is fetched once here and reused for every new row in getView.
		 */
		public StoryAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			this.context = context;

			mInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		/**
		 * The number of items in the list is determined by the number of
		 * stories in our list.
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			return storyList.size();
		}

		/**
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Story getItem(int position) {
			return storyList.get(position);
		}

		/**
		 * All rows share the id 0.
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Make a view to hold each row.
		 * 
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;
			
			// Any exception while binding is printed, and whatever convertView holds at that point
			// is returned.
			try {
			
				// When convertView is not null, we can reuse it directly, there is
				// no need
				// to re-inflate it. We only inflate a new View when the
				// convertView
				// supplied by ListView is null.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.story_item, null);
	
					// Creates a ViewHolder and store references to the two children
					// views
					// we want to bind data to.
					holder = new ViewHolder();
					holder.storyNameTextView = (TextView) convertView
							.findViewById(R.id.story_name);
					
					holder.writerNameTextView = (TextView) convertView
							.findViewById(R.id.writer_name);
					
	
					// Stores the holder on the row, so a recycled row skips the two findViewById
					// lookups in the else branch.
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
	
	
				// Both branches set the typeface on every bind, because a recycled row would
				// otherwise keep whatever face it was last given.
				if(Constants.isBanglaSupported){
					holder.storyNameTextView.setText(storyList.get(position)
						.getStoryName());
					holder.storyNameTextView.setTypeface(fontKalpurush);
				}else {
					holder.storyNameTextView.setTypeface(fontBN);
					holder.storyNameTextView.setText(BanglaHandler.formatToDisplay(storyList.get(position)
							.getStoryName()));
				}
	
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

	}
	
	/**
	 * Drives the ad schedule through the enclosing activity's fields; it keeps no state of its
	 * own.
	 */
	public class AdCountDownTimer extends CountDownTimer {
		public AdCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		/**
		 * Does nothing when the roughly ten-hour run ends, so ticks stop and no further ads are
		 * scheduled by this timer.
		 */
		@Override
		public void onFinish() {
		}

		/**
		 * Each tick counts up timeCounter. When Constants.isAdloaded is set and either this screen
		 * or PoemActivity is in front, it schedules the ad three ticks ahead and shows it when the
		 * counter reaches that value. Once the ad step has run, conditionExecuted stays true, and
		 * no further scheduling happens for this timer.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// The increment comes before both checks, so the value compared with advalue below is
			// the one after this tick.
			timeCounter++;
			
			// All three conditions must hold: a load was reported, one of the two screens is in
			// front, and the ad step has not yet run.
			if(Constants.isAdloaded && (isActivityActive || PoemActivity.isActivityActive) && !conditionExecuted) {
				System.out.println("json ad loaded");
				// Cleared at once, so a single load schedules only once even though ticks keep
				// arriving.
				Constants.isAdloaded = false;
				
				// If playSound or showToast throws, advalue is never set. Since isAdloaded is
				// already false, that load produces no ad and the next report starts over.
				try {
					Utils.playSound(MainActivity.this);
					Utils.showToast(context, "Ad may be displayed soon",true);
					// Example: a load seen at timeCounter 10 gives advalue 13, so the ad step runs
					// on the third tick after, about three seconds later.
					advalue = timeCounter + 3;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			// advalue starts at 0 while timeCounter starts at 1 and only grows, so this branch
			// cannot fire until advalue has been set above. conditionExecuted becomes true even
			// when Utils.iAd is null, which also ends any later scheduling.
			if(timeCounter == advalue && (isActivityActive || PoemActivity.isActivityActive)){
				conditionExecuted = true;
				// The latch was already set above, so even a null ad ends scheduling for this
				// timer.
				if(Utils.iAd != null) Utils.iAd.show();
			}
		}
	}
	
	/**
	 * Sets the flag again after returning from PoemActivity or another app, so a target tick can
	 * fire while the list is in front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		isActivityActive = true;
		System.out.println("json activity active");
	}

	/**
	 * If the target tick passes while neither screen is in front, timeCounter moves beyond advalue
	 * and never matches it again. The latch stays false, so a later load can schedule a new
	 * target.
	 */
	@Override
	public void onPause() {
		super.onPause();
		isActivityActive = false;
		System.out.println("json activity deactive");
	}
	
	/**
	 * Cancelling stops the timer posting ticks for this destroyed activity; without it, onTick
	 * would keep running against its fields.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
	}
	
}
