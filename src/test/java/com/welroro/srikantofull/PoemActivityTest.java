/*
 * Opens the first chapter through AppHost and checks the menu dialog's store rows. A tapped row
 * closes the dialog and starts an ACTION_VIEW intent for a market details URI. With no active
 * network, it starts nothing and shows a toast instead.
 */
package com.welroro.srikantofull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoemActivityTest {
	private final AppHost host = new AppHost();

	/**
	 * Launches the list, taps row 0, and runs the paused loader so the chapter screen is fully
	 * loaded.
	 */
	private PoemActivity openChapter() {
		PoemActivity poem = host.tapRow(host.launch().get(), 0);
		host.finishLoading();
		return poem;
	}

	/**
	 * Opens the menu dialog with the menu button, then clicks the row with the given id inside
	 * that newly shown dialog.
	 */
	private static Dialog tapMenuRow(PoemActivity poem, int rowId) {
		poem.findViewById(R.id.menu_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(rowId).performClick();
		return dialog;
	}

	@Test
	public void menuRowOpensStorePageOfItsApp() {
		PoemActivity poem = openChapter();

		Dialog dialog = tapMenuRow(poem, R.id.layout_tasbih);

		assertFalse(dialog.isShowing());
		Intent store = shadowOf(poem).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.welroro.krisnokanterwill", store.getDataString());
	}

	@Test
	public void menuRowOfflineOpensNothingAndSaysSo() {
		PoemActivity poem = openChapter();
		// A null active network stands for being offline.
		shadowOf((ConnectivityManager) poem.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);

		tapMenuRow(poem, R.id.layout_supplication);

		assertNull(shadowOf(poem).getNextStartedActivity());
		assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
	}
}
