/*
 * Process-wide session id in a mutable static field, 0 until assigned.
 */
package com.velraria.utils;

public class SessionHolder {
    public static long sessionId;
}
