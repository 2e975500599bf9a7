package event

/** Posted on the EventBus when the app comes to the foreground. */
class ActivityStartedEvent
