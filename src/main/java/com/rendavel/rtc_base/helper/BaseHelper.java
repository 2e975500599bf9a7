/*
 * An empty abstract base class that declares no fields or methods.
 */
package com.rendavel.rtc_base.helper;

public abstract class BaseHelper {
}
