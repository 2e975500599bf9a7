/*
 * Declares an empty abstract class with no members, usable only by being extended.
 */
package com.rendavel.profile;

public abstract class ProfileBase {
}
