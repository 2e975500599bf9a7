package com.alvevel.business.adsdk;

import app.adtrack.AdDataList;

/** The ads one request brought. */
public interface ADResult {
    AdDataList getResult();
}
