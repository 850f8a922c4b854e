/*
 * Stand-in for the ad SDK, which cannot be had here: ad services are not rebuilt.
 * Only the members the app calls. It serves no ad: a load never calls its listener back
 * and showing does nothing.
 */
package com.google.ads;

/** Callbacks of an ad (stand-in: never called). */
public interface AdListener {
	void a(Ad ad);

	void b(Ad ad);
}
