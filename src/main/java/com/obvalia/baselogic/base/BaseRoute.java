/*
 * Supplies route strings and the main activity name for navigation targets.
 */
package com.obvalia.baselogic.base;

public interface BaseRoute {
    String getGuideActivityRoute();

    String getLoginEntryRoutePath();

    String getMainActivityName();

    String getMainActivityRoute();

    String getSplashActivityRoute();
}
