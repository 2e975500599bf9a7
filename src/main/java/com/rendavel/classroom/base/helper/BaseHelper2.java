/*
 * Declares an empty abstract class that adds no fields or methods.
 */
package com.rendavel.classroom.base.helper;

public abstract class BaseHelper2 {
}
