package com.rendavel.tecnentaidialog

/**
 * Delegates to the view model to stop the ongoing conversation.
 */
internal class StopConversationAction(
  private val activity: TencentAiActivity,
) : () -> Unit {
  override fun invoke() {
    activity.tencentAiViewModel.stopConversation()
  }
}
