/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.obvalia.course.courseware;

public abstract class BaseCourseWare {
}
