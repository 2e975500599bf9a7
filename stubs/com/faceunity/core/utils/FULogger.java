// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): log levels.
package com.faceunity.core.utils;

public class FULogger {

    public enum LogLevel {
        ERROR
    }
}
