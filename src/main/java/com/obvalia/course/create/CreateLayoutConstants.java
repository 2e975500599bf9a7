/*
 * Declares an empty abstract class that has no members.
 */
package com.obvalia.course.create;

public abstract class CreateLayoutConstants {}
