package com.rendavel.classroom.base.utils;

/** The star animations, under the name the picture-book classroom uses. */
public class StarAnimationUtils extends StarAnimationHelper {
}
