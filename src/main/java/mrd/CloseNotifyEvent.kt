package mrd

/** Asks the media notification service to remove its notification. */
class CloseNotifyEvent
