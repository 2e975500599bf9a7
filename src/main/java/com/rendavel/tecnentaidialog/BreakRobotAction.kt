/*
 * Asks the activity's RTC engine to break the robot for the room's user and remote user.
 */
package com.rendavel.tecnentaidialog

internal class BreakRobotAction(
  private val activity: TencentAiActivity,
) : () -> Unit {
  override fun invoke() {
    // The safe call skips the whole request when rtcEngine is null.
    activity.rtcEngine?.breakRobot(
      activity.tencentAiViewModel.roomData.value?.userId.orEmpty(),
      activity.remoteUserID,
    )
  }
}
