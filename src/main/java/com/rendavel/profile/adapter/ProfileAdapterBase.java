/*
 * Declares an empty abstract base type with no members.
 */
package com.rendavel.profile.adapter;

public abstract class ProfileAdapterBase {
}
