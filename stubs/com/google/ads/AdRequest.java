/*
 * Stand-in for the ad SDK, which cannot be had here: ad services are not rebuilt.
 * Only the members the app calls. It serves no ad: a load never calls its listener back
 * and showing does nothing.
 */
package com.google.ads;

/** A request for an ad; it keeps nothing. */
public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public void addTestDevice(String testDevices) {
	}
}
