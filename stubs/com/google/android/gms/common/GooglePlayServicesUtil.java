package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' availability check: this host has the stand-in, so it answers
 * SUCCESS.
 */
public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
