/*
 * Static helpers for ads, connectivity, toasts, a dialog of store links and a notification sound.
 * showAdvertisement reads and writes an open-count preference and then calls initializeAdMob.
 * initializeAdMob puts a new interstitial into the shared iAd field and starts loading it. Its
 * listener sets Constants.isAdloaded on success, or logs a reason from getAdMobErrorReason on
 * failure. dialogReligious builds a dialog whose nine rows each dismiss it and pass a package id
 * to gotoLink. gotoLink checks isNetworkAvailable before it opens a store page.
 */
package com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welroro.srikantofull.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

public class Utils {
	/**
	 * Stays null until the first initializeAdMob call, and each later call replaces it, so only
	 * the latest interstitial can be reached here.
	 */
	public static InterstitialAd iAd = null;

	/**
	 * Reads the "OpenCount" preference (0 when the key is absent) and stores that value back with
	 * a synchronous commit before it starts an ad load.
	 */
	public static void showAdvertisement(final Activity activity) {
		int counter;

		// still want to show advertisement?
		boolean willshow = true;

		if (willshow) {
			counter = PreferenceManager.getDefaultSharedPreferences(activity)
					.getInt("OpenCount", 0);

			PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putInt("OpenCount", counter).commit();

			initializeAdMob(activity);
		}

	}

	/**
	 * Loading runs asynchronously, so this returns before any ad arrives. Constants.isAdloaded
	 * turns true only inside onAdLoaded, and nothing in this class sets it back to false.
	 */
	public static void initializeAdMob(final Context context) {

		// Create the interstitial.
		iAd = new InterstitialAd(context);
		iAd.setAdUnitId(Constants.MY_INTERSTITIAL_UNIT_ID);
		iAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				Log.i("DREG", "Ad loaded successfully");
				Constants.isAdloaded = true;
			}

			// A failed load is only logged, and Constants.isAdloaded keeps whatever value it had.
			public void onAdFailedToLoad(int errorcode) {
				String msg = "Failed to load ad : "
						+ getAdMobErrorReason(errorcode);
				Log.i("TAG", msg);
			}
		});

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		iAd.loadAd(adRequest);

	}

	/**
	 * Maps the four AdRequest error constants to short text, and any other code yields "unknown
	 * error".
	 */
	public static String getAdMobErrorReason(int errorCode) {
		String errorReason = "unknown error";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "no fill";
			break;
		}
		return errorReason;
	}

	/**
	 * Only SUCCESS counts, so statuses such as a missing or outdated services package return
	 * false.
	 */
	public static boolean isGooglePlayServiceAvailable(Context ctx) {
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(ctx);

		if (status == ConnectionResult.SUCCESS)
			return true;

		return false;
	}

	/**
	 * Returns false when there is no active network (null info) and also when one exists but is
	 * not yet connected, for example while it is still connecting.
	 */
	public static boolean isNetworkAvailable(final Context context) {
		final ConnectivityManager connectivityManager = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Always uses the long duration. The message comes before the context here, which is the
	 * reverse of the three-argument overload.
	 */
	public static void showToast(String msg, Context ctx) {
		Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
	}

	public static void dialogReligious(final Activity activity) {
		final Dialog dialog = new Dialog(activity);
		// Window features must be requested before setContentView adds content, or Android throws,
		// so this call has to stay above it.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the layout's own drawables shape the dialog instead
		// of the default frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		dialog.setContentView(R.layout.dialog_custom_row);
		// A value of 0.5 half-dims the activity behind the dialog, where 0 leaves it undimmed and
		// 1 makes it black.
		dialog.getWindow().getAttributes().dimAmount = 0.5f;
		dialog.setCancelable(true);
		// Each id must exist in dialog_custom_row as a LinearLayout. A missing id gives null, and
		// the setOnClickListener call below then throws.
		LinearLayout layout_pakistan_salat_time = (LinearLayout) dialog
				.findViewById(R.id.layout_pakistan_salat_time);

		LinearLayout layout_urdu_arabic = (LinearLayout) dialog
				.findViewById(R.id.layout_urdu_arabic);

		LinearLayout layout_hafezi_quran = (LinearLayout) dialog
				.findViewById(R.id.layout_hafezi_quran);

		LinearLayout layout_name_of_creator = (LinearLayout) dialog
				.findViewById(R.id.layout_name_of_creator);

		LinearLayout layout_dua_4_kid = (LinearLayout) dialog
				.findViewById(R.id.layout_dua_4_kid);

		LinearLayout layout_salat_time_universal = (LinearLayout) dialog
				.findViewById(R.id.layout_salat_time_universal);

		LinearLayout layout_tasbih = (LinearLayout) dialog
				.findViewById(R.id.layout_tasbih);

		LinearLayout layout_listen_quran_audio = (LinearLayout) dialog
				.findViewById(R.id.layout_listen_quran_audio);

		LinearLayout layout_supplication = (LinearLayout) dialog
				.findViewById(R.id.layout_supplication);
		// Every row dismisses first, so the dialog is gone whether gotoLink opens the store or
		// only shows the offline toast.
		layout_urdu_arabic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.welroro.debdas");

			}
		});

		layout_pakistan_salat_time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.welroro.shesherkobita");

			}
		});
		layout_dua_4_kid.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.welroro.ghorebaire");

			}
		});
		layout_tasbih.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.welroro.krisnokanterwill");

			}
		});
		layout_listen_quran_audio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				gotoLink(activity, "com.welroro.sonartori");

			}
		});
		layout_salat_time_universal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				gotoLink(activity, "com.welroro.shakespearcomedy");

			}
		});
		layout_hafezi_quran.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.welroro.frkhan");

			}
		});
		layout_name_of_creator.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				gotoLink(activity, "com.welroro.fazlehasan");

			}
		});

		layout_supplication.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				gotoLink(activity, "com.tos.dua_english");

			}
		});

		if (dialog.isShowing()) {
			dialog.dismiss();
		} else {
			dialog.show();
		}

	}

	public static void gotoLink(Activity activity, String link) {
		if (Utils.isNetworkAvailable(activity)) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + link)));
			} catch (ActivityNotFoundException anfe) {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ link)));
			}
		} else {
			// When offline, no intent is started and only a short toast appears.
			Toast.makeText(activity, "Please check your internet connection.",
					Toast.LENGTH_SHORT).show();
		}
	}

	public static void showToast(Context context, String message,
			boolean isShortDuration) {
		if (isShortDuration)
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Plays the default notification sound on the alarm stream, and only when that stream's volume
	 * is non-zero. Errors from setting the source or preparing reach the caller. The player is
	 * released when the sound ends, or at once when it is not played.
	 */
	public static void playSound(final Context context)
			throws IllegalArgumentException, SecurityException,
			IllegalStateException, IOException {
		Uri soundUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		MediaPlayer mMediaPlayer = new MediaPlayer();
		// Stays false until start() returns, so the finally block releases the player after any
		// throw from setDataSource, prepare or start, and also when the volume check skips
		// playback.
		boolean started = false;
		try {
			mMediaPlayer.setDataSource(context, soundUri);
			final AudioManager audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);

			if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
				// The stream type must be set before prepare() for it to take effect.
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mMediaPlayer.setLooping(false);
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// After start succeeds, this listener owns the player, and nothing may
						// touch it after the release.
						mp.release();
					}
				});
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				started = true;
			}
		} finally {
			if (!started)
				mMediaPlayer.release();
		}
	}
}
