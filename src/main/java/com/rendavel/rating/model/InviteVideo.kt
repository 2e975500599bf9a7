/*
 * Holds an invite video's url, duration and status, each with an empty or zero default.
 */
package com.rendavel.rating.model

data class InviteVideo(val url: String = "", val duration: Int = 0, val status: Int = 0)
