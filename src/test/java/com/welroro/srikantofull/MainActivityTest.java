package com.welroro.srikantofull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own paused executor, set
	 * before anything launches.
	 */
	private final AppHost host = new AppHost();

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launchShowsTitleAndFiftySixChapters() {
		MainActivity main = host.launch().get();

		assertEquals("শ্রীকান্ত", text(main, R.id.title_bar));
		ListView list = (ListView) main.findViewById(R.id.listview);
		assertEquals(56, list.getAdapter().getCount());
		assertEquals("শ্রীকান্ত – ১ম পর্ব – ০১", AppHost.rowText(list, 0));
		// Row 34 is the 35th chapter, and its label has no book-title prefix.
		assertEquals("৩য় পর্ব – ০৮", AppHost.rowText(list, 34));
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
	}

	@Test
	public void tappingRowLoadsItsChapter() {
		MainActivity main = host.launch().get();
		int[] rows = { 2, 55 };
		for (int row : rows) {
			// The static value carries over between iterations, so resetting it lets the check
			// below prove that this tap set it to 1.
			MainActivity.poemDetailvalue = 0;
			PoemActivity poem = host.tapRow(main, row);
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress instanceof ProgressDialog && progress.isShowing());

			host.finishLoading();

			String name = AppHost.rowText((ListView) main.findViewById(R.id.listview), row);
			assertFalse(progress.isShowing());
			assertEquals(name, text(poem, R.id.title_bar));
			assertEquals(name + "\n", text(poem, R.id.poem));
			assertEquals(1, MainActivity.poemDetailvalue);
		}
		// One banner comes from MainActivity and one from each of the two chapter screens: 1 + 2 =
		// 3.
		assertEquals(3, ShadowLog.getLogsForTag("AdView").size());
	}

	@Test
	public void missingChapterLeavesTextEmptyAndScreenOpen() {
		// No row asks for this file, so the loader finds nothing to read.
		MainActivity.fileName = "poricced0.txt";
		PoemActivity poem = Robolectric.buildActivity(PoemActivity.class).setup().get();
		host.finishLoading();

		assertEquals("", text(poem, R.id.poem));
		assertFalse(poem.isFinishing());
	}

	private static void hostKnowsNotificationSound() {
		// Registers media info for the default notification sound so the shadow player can take it
		// as a data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
				new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * Sets the alarm stream volume, then records the shadow of every MediaPlayer created
	 * afterwards, in creation order.
	 */
	private static List<ShadowMediaPlayer> recordPlayers(int alarmVolume) {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_ALARM, alarmVolume, 0);
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		return players;
	}

	@Test
	public void loadedInterstitialIsAnnouncedThenShownOnce() {
		hostKnowsNotificationSound();
		List<ShadowMediaPlayer> players = recordPlayers(5);
		host.launch();

		// The clock advances cumulatively. At 1 s the toast is up and the sound is playing; at 3 s
		// the player has ended; at 4 s the interstitial shows once; at 14 s it still has shown
		// only once.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Ad may be displayed soon", ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void mutedAlarmStillAnnouncesTheAdAndReleasesTheSoundPlayer() {
		hostKnowsNotificationSound();
		// With the alarm volume at 0 the toast still appears, and the player reaches END within
		// the same first second.
		List<ShadowMediaPlayer> players = recordPlayers(0);
		host.launch();

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Ad may be displayed soon", ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void nothingIsScheduledWhileNoScreenIsInFront() {
		hostKnowsNotificationSound();
		ActivityController<MainActivity> controller = host.launch();
		// Pausing the only screen before any time passes means neither the toast nor the
		// interstitial may appear later.
		controller.pause();

		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void belowApi16EverythingIsShownInSutonnyMJ() {
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is a static field that persists across tests, so the finally block puts the real
		// level back.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			MainActivity main = host.launch().get();
			// This is the SutonnyMJ form of row 42's label, which is used for both the row and the
			// chapter screen.
			String name = "kªxKvb&Z – 4_© ce© – 01";
			assertEquals("kªxKvb&Z", text(main, R.id.title_bar));
			assertEquals(name, AppHost.rowText((ListView) main.findViewById(R.id.listview), 42));

			PoemActivity poem = host.tapRow(main, 42);
			host.finishLoading();
			assertEquals(name, text(poem, R.id.title_bar));
			assertEquals(name + "\n", text(poem, R.id.poem));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
