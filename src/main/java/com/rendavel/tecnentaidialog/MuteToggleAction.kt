package com.rendavel.tecnentaidialog

import androidx.compose.runtime.State

/**
 * Flips the activity's mute flag based on the state currently observed.
 */
internal class MuteToggleAction(
  private val muteLocalState: State<Boolean?>,
  private val activity: TencentAiActivity,
) : () -> Unit {
  override fun invoke() {
    // Only a true value turns mute off. Both false and null post true, so an unknown state mutes.
    // postValue applies the change later on the main thread.
    if (muteLocalState.value == true) {
      activity.muteLocal.postValue(false)
    } else {
      activity.muteLocal.postValue(true)
    }
  }
}
