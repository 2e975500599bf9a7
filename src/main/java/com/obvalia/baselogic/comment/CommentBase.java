/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.obvalia.baselogic.comment;

public abstract class CommentBase {
}
