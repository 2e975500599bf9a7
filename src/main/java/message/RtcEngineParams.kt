/*
 * Immutable value grouping a room id, user id, user signature and integer app id.
 */
package message

data class RtcEngineParams(val roomId: String, val userId: String,
                           val userSig: String, val sdkAppId: Int)
