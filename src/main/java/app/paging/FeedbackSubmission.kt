/*
 * Mutable feedback form: content items, free-text feedback, an anonymity flag and a schedule id.
 */
package app.paging

class FeedbackSubmission {
    var additionalFeedback: String = ""
    var content: MutableList<ContentItem> = ArrayList()
    var isAnonymous: Boolean = false
    var scheduleId: Long = 0L
}
