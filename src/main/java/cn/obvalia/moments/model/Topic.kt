/*
 * Serializable topic label made of an id, a description and a top value.
 */
package cn.obvalia.moments.model

import java.io.Serializable

data class Topic(val labelid: Long, val labeldesc: String, val top: Long) : Serializable
