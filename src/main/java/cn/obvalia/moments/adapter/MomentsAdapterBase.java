/*
 * Declares an empty abstract type with no members.
 */
package cn.obvalia.moments.adapter;

public abstract class MomentsAdapterBase {
}
