package concern

/** Whether followed users posted moments not yet seen; the moments page shows a red point on the followed tab while set. */
object ConcernedMomentsState {
    var hasNewConcernedMoments = false
}
