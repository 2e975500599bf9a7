/*
 * Empty abstract base type with no members, so subclasses inherit nothing from it.
 */
package com.obvalia.course.create;

public abstract class CreateCourseBase {

}
