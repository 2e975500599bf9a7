/*
 * Pairs a key string with its desp text, both fixed at construction.
 */
package com.jalroria.classroom.old.model

class KeyDescription(val key: String, val desp: String)
