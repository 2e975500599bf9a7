package com.alvevel.business.adsdk.data;

/** What an ad creative shows. */
public enum MaterialType {
    IMAGE,
    VIDEO,
    ANIMATION,
    INVALID
}
