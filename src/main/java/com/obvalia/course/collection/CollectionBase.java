/*
 * Declares an abstract class with no fields or methods.
 */
package com.obvalia.course.collection;

public abstract class CollectionBase {
}
