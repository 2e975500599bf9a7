package app.event

/** Posted on the EventBus when a student in the classroom is given a star. */
class StarEvent
