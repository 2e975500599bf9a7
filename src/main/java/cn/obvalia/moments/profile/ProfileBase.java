/*
 * Declares an empty abstract base type with no members.
 */
package cn.obvalia.moments.profile;

public abstract class ProfileBase {
}
