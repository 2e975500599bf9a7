package com.obvalia.glide.app;

/**
 * Marker interface without members.
 */
public interface AppMarker {

}
