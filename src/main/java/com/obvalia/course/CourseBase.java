/*
 * Declares an empty abstract base type with no fields or methods of its own.
 */
package com.obvalia.course;

public abstract class CourseBase {
}
