package com.alvevel.business.adsdk

/** Why an ad request failed: the server's error code and message. */
class AdError(val code: Int, val msg: String?)
