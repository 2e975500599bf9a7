/*
 * Groups an SDK app ID, user ID, user signature, room ID and task ID as one immutable value.
 */
package app.room

data class RoomData(
    val sdkAppId: Int,
    val userId: String,
    val userSig: String,
    val roomId: String,
    val taskId: String
)
