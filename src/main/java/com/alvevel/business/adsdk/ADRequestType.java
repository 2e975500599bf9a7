package com.alvevel.business.adsdk;

/** Which ads a request or an ad processor handles. */
public enum ADRequestType {
    AD_TYPE_ALL,
    AD_TYPE_URL
}
