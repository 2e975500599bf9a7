/*
 * Declares an empty abstract base type with no members.
 */
package com.rendavel.classroom.base.player;

public abstract class PlayerBase {
}
