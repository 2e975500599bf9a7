/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.rendavel.rtc.zego;

public abstract class ZegoPlayerBase {
}
