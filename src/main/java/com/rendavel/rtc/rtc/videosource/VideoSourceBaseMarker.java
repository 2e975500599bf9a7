/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package com.rendavel.rtc.rtc.videosource;

public abstract class VideoSourceBaseMarker {

}
