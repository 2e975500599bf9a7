package com.jalroria.classroom.old.model;

/** Events posted when a courseware download task finishes or is cancelled. */
public enum WebEvent {
    kFinishDownloadTask, kCancelDownloadTask
}
