package com.alvevel.business.adsdk;

/** How a loaded ad is shown; TYPE_INVALID ads are not shown. */
public enum ADShowType {
    TYPE_INVALID,
    TYPE_DIALOG
}
