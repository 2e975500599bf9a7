package guestpage

/**
 * Marks an activity that shows the guest sign-in dialog to a guest user: on the main tab page or
 * not, with or without a cancel button, whether cancelling closes the page, and what to report.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class GuestDialog(
    val isMain: Boolean = false,
    val isShowCancel: Boolean = false,
    val isClose: Boolean = false,
    val reportEvent: String = "",
    val reportContent: String = ""
)
