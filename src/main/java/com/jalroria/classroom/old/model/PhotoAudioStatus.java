package com.jalroria.classroom.old.model;

/** Playback state of the current photo's audio in the old classroom. */
public enum PhotoAudioStatus {
    Idle, Playing, Pausing
}
