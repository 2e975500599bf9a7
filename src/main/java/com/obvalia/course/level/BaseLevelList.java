/*
 * Empty abstract class with no fields or methods.
 */
package com.obvalia.course.level;

public abstract class BaseLevelList {
}
