/*
 * Stand-in for the ad SDK, which cannot be had here: ad services are not rebuilt.
 * Only the members the app calls. It serves no ad: a load never calls its listener back
 * and showing does nothing.
 */
package com.google.ads;

import android.app.Activity;

/** A full-screen ad that never loads. */
public class InterstitialAd implements Ad {
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/** Shows the ad: there is none, so nothing happens. */
	public void show() {
	}
}
