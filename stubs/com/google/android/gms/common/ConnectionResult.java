package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection result: the one status that the app reads.
 */
public class ConnectionResult {
	public static final int SUCCESS = 0;
}
