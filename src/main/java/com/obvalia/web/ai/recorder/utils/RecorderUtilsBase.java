/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.obvalia.web.ai.recorder.utils;

public abstract class RecorderUtilsBase {
}
