// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): the native library, never loaded here.
package com.faceunity.wrapper;

public class faceunity {

    public static int fuIsLibraryInit() {
        return 0;
    }

    public static int fuGetSystemError() {
        return 0;
    }

    public static String fuGetSystemErrorString(int code) {
        return "";
    }
}
