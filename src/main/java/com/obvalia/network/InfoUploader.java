/*
 * Groups the failure-report overloads that tasks call with a type label and either a result or
 * explicit url, params and error fields; the constants name those fields as keys.
 */
package com.obvalia.network;

import org.json.JSONObject;

public class InfoUploader {

    private static final String M_URL = "url";
    private static final String PARAMS = "params";
    private static final String ERROR_CODE = "errorCode";
    private static final String ERROR_MSG = "errorMsg";

    public static void uploadInfoToBoree(String type, String url, String param, String errorCode, String errorMsg) {
    }

    public static void uploadInfoToBoree(String type, String url, String param, int errorCode) {
    }

    public static void uploadInfoToBoree(String type, HttpEngine.Result errorInfo) {
    }

    public static void uploadInfoToBoree(String type, HttpEngine.Result errorInfo, JSONObject object) {
    }

}
