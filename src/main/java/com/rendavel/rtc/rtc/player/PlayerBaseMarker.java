/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package com.rendavel.rtc.rtc.player;

public abstract class PlayerBaseMarker {

}
