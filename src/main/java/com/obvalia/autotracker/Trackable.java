package com.obvalia.autotracker;

// Marker interface.
public interface Trackable {
}
