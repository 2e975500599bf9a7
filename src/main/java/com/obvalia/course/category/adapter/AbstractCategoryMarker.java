/*
 * Empty abstract class that declares no members and adds no behavior to subclasses.
 */
package com.obvalia.course.category.adapter;

public abstract class AbstractCategoryMarker {
}
