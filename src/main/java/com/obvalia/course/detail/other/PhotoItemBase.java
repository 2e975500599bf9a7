/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.obvalia.course.detail.other;

public abstract class PhotoItemBase {
}
