package event

/** Posted on the EventBus when the app goes to the background. */
class ActivityStoppedEvent
