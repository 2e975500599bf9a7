/*
 * Empty abstract class with no members and no behavior.
 */
package com.obvalia.course.buy;

public abstract class CourseBuyBase {
}
