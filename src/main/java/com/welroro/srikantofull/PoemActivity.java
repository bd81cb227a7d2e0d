/*
 * Shows one text read from an asset file, with its title on a button. onCreate binds the views and
 * loads two typefaces, then loadData runs an AsyncTask. The task shows a progress dialog, then
 * reads the asset named by MainActivity.fileName into textdetail on a background thread. Back on
 * the UI thread it fills the title and text, chooses the font and formatting by
 * Constants.isBanglaSupported, and requests a banner ad. isActivityActive is true between onResume
 * and onPause.
 */
package com.welroro.srikantofull;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.BanglaHandler;
import com.utils.Constants;
import com.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

public class PoemActivity extends Activity {

	TextView poemTextView;
	private Context context;
	String textdetail;
	Button titleButton;
	ImageView menuButton;
	private Typeface fontBN, fontKalpurush;
	AdView bannerAdView;
	/**
	 * Static, so it can be read without a reference to this activity. It is set in onResume and
	 * cleared in onPause.
	 */
	public static boolean isActivityActive = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poem);
		context = this;
		poemTextView = (TextView) findViewById(R.id.poem);
		bannerAdView = (AdView) findViewById(R.id.adView);
		titleButton = (Button) findViewById(R.id.title_bar);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		// Both fonts are loaded up front because onPostExecute picks one only once the text is
		// ready. A missing font asset makes createFromAsset throw here.
		fontBN = Typeface
				.createFromAsset(getAssets(), "SutonnyMJ.ttf");
		fontKalpurush = Typeface.createFromAsset(getAssets(),
				"kalpurush.ttf");
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.dialogReligious(PoemActivity.this);
			}
		});

		// Must run after the views are bound, since onPostExecute writes into them.
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
		isActivityActive = true;
		System.out.println("json activity active");

	}

	@Override
	public void onPause() {
		super.onPause();
		isActivityActive = false;
		System.out.println("json activity deactive");
	}

	private void loadData() {
		try {

			new AsyncTask<String, String, String>() {
				private ProgressDialog progress;

				@Override
				protected void onPreExecute() {
					progress = new ProgressDialog(context);
					progress.setTitle("Processing Data ...");
					progress.show();

				}

				@Override
				protected String doInBackground(String... params) {
					try {
						// The text is passed through the textdetail field, so null is returned and
						// onPostExecute ignores its argument. An IOException inside
						// getDatafromAsset leaves the text as "".
						textdetail = getDatafromAsset(MainActivity.fileName);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					try {
						// Dismissing first makes the progress dialog close even if the formatting
						// below throws.
						progress.dismiss();

						// When the flag is set, the title and text are shown as read in kalpurush.
						// Otherwise both go through BanglaHandler.formatToDisplay and use
						// SutonnyMJ at size 22.
						if (Constants.isBanglaSupported) {
							titleButton.setText(MainActivity.storyName);
							titleButton.setTypeface(fontKalpurush);
							poemTextView.setText(textdetail);
							poemTextView.setTypeface(fontKalpurush);
							// setLineSpacing(add, mult) gives a line height h of h*1+0.2. The else
							// branch gives h*2+1.5, so 20 becomes 41.5.
							poemTextView.setLineSpacing(0.2f, 1);
						} else {
							titleButton.setTypeface(fontBN);
							poemTextView.setTypeface(fontBN);
							poemTextView.setLineSpacing(1.5f, 2);
							poemTextView.setTextSize(22);
							poemTextView.setText(BanglaHandler
									.formatToDisplay(textdetail));
							titleButton.setText(BanglaHandler
									.formatToDisplay(MainActivity.storyName));
						}

						// Only 0 becomes 1, and any other value is left as it is.
						if (MainActivity.poemDetailvalue == 0) {
							MainActivity.poemDetailvalue = 1;
						}
						AdUtils.showBannerAd(bannerAdView, PoemActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it with the platform
	 * default charset, which is UTF-8 on Android. When opening or reading fails it returns "".
	 */
	private String getDatafromAsset(String filename) {
		String detail = "";
		AssetManager am = getAssets();
		InputStream inputStream = null;
		try {
			inputStream = am.open(filename);
			// create a buffer that has the same size as the InputStream
			byte[] buffer = new byte[inputStream.available()];
			// read the text file as a stream, into the buffer
			inputStream.read(buffer);
			inputStream.close();
			detail = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return detail;
	}
}
