package livecast

/** The playback list the live-cast module's LiveCastService binds to a list view. */
interface LiveCastPlayback
