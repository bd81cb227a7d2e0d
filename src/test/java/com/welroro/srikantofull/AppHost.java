package com.welroro.srikantofull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Joins the app's screens on Robolectric, which stands in for the phone: launches MainActivity
 * as the launcher does, taps a row and starts the screen that the tap asked for. The chapter
 * loader's background work runs only when finishLoading is called.
 */
class AppHost {
	private final PausedExecutorService background = new PausedExecutorService();

	AppHost() {
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	ActivityController<MainActivity> launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	static String rowText(ListView list, int position) {
		TextView name = (TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.story_name);
		return name.getText().toString();
	}

	/** Taps row position (0-based) and starts the activity that the tap asked for. */
	PoemActivity tapRow(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.listview);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		Intent started = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(PoemActivity.class, started).setup().get();
	}

	void finishLoading() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
