// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): face beauty settings.
package com.faceunity.core.model.facebeauty;

import control.ControlBundle;

public class FaceBeauty {

    public double redIntensity;
    public double colorIntensity;

    public FaceBeauty(ControlBundle controlBundle) {
    }
}
