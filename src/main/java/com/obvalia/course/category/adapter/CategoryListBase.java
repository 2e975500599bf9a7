/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.obvalia.course.category.adapter;

public abstract class CategoryListBase {

}
