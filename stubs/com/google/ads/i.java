/*
 * Stand-in for the ad SDK, which cannot be had here: ad services are not rebuilt.
 * Only the members the app calls. It serves no ad: a load never calls its listener back
 * and showing does nothing.
 */
package com.google.ads;

import android.app.Activity;

/** A full-screen ad that never loads. */
public class i implements a_2 {
	public i(Activity activity, String adUnitId) {
	}

	/** Loads the ad: none is served and the listener is never called. */
	public void a(d_2 request) {
	}

	public void a(c_2 listener) {
	}

	/** Shows the ad: there is none, so nothing happens. */
	public void a() {
	}
}
