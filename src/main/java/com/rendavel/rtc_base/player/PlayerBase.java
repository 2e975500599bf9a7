/*
 * Declares an empty abstract base type with no members.
 */
package com.rendavel.rtc_base.player;

public abstract class PlayerBase {
}
