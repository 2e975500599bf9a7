/*
 * Declares an abstract class with no members; subclasses inherit nothing from it.
 */
package com.rendavel.classroom.base.helper;

public abstract class BaseHelper {
}
