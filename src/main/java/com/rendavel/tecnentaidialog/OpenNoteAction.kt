package com.rendavel.tecnentaidialog

/**
 * Delegates to the activity to open the AI message note.
 */
internal class OpenNoteAction(
  private val activity: TencentAiActivity,
) : () -> Unit {
  override fun invoke() {
    activity.openAiMessageNote()
  }
}
