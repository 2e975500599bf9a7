package com.velraria.utils;

import org.json.JSONObject;

/** Gives the device description that web pages ask for and the device report sends. */
public interface DeviceInfoUploader {
    JSONObject getDevice();
}
