/*
 * Declares an abstract type in this package that has no members.
 */
package com.rendavel.profile.students;

public abstract class StudentBaseAdapter {
}
