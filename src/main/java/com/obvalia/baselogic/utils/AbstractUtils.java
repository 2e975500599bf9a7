/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.obvalia.baselogic.utils;

public abstract class AbstractUtils {
}
