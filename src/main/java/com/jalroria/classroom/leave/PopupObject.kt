/*
 * Pairs a popup's type code with its raw JSON.
 */
package com.jalroria.classroom.leave

import org.json.JSONObject

data class PopupObject(val popupType: Int, val data: JSONObject)
