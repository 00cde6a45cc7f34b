/* Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.maps;

/**
 * Declares no methods, unlike the real Overlay, whose subclasses override draw and onTap.
 */
public abstract class Overlay {
}
