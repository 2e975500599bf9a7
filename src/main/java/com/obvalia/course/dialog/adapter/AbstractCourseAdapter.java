/*
 * Empty abstract class with no fields or methods.
 */
package com.obvalia.course.dialog.adapter;

public abstract class AbstractCourseAdapter {
}
