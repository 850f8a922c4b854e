/*
 * Stand-in for the ad SDK, which cannot be had here: ad services are not rebuilt.
 * Only the members the app calls. It serves no ad: a load never calls its listener back
 * and showing does nothing.
 */
package com.google.ads;

/** An ad the listener is told about. */
public interface a_2 {
}
