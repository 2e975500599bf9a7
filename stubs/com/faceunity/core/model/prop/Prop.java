// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): a bundle-backed effect; nothing is drawn, so attribute changes go nowhere.
package com.faceunity.core.model.prop;

import control.ControlBundle;

import java.util.LinkedHashMap;

public class Prop {

    public Prop(ControlBundle controlBundle) {
    }

    protected LinkedHashMap<String, Object> buildParams() {
        return new LinkedHashMap<>();
    }

    public void updateAttributes(String key, Object value) {
    }

    public void updateAttributesGL(String key, Object value) {
    }
}
