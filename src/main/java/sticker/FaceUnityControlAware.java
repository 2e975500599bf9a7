/*
 * Marks a component that can be given an EffectCallback through one setter.
 */
package sticker;

import app.face.EffectCallback;

public interface FaceUnityControlAware {
    void setOnFaceUnityControlListener(EffectCallback callback);
}
