/*
 * Holds the interstitial ad unit id and mutable static flags that the app's classes read and
 * write.
 */
package com.utils;

public class Constants {

	public static final String MY_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public static boolean isfromNavigation = false;
	public static String searchKey = "";
	public static boolean isBanglaSupported = false;
	public static boolean isAdloaded = false;
	

}
