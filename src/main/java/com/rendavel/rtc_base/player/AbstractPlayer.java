/*
 * Declares an empty abstract base class for players.
 */
package com.rendavel.rtc_base.player;

public abstract class AbstractPlayer {
}
