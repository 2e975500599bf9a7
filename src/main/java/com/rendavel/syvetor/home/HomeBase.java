/*
 * Declares an empty abstract base type that has no fields or methods.
 */
package com.rendavel.syvetor.home;

public abstract class HomeBase {
}
