/*
 * Marker annotation kept at runtime so reflection can find it.
 */
package com.obvalia.autotracker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TrackAnnotation {

}
