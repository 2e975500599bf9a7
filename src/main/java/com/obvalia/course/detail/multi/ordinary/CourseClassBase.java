/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.obvalia.course.detail.multi.ordinary;

public abstract class CourseClassBase {
}
