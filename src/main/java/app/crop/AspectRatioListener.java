/*
 * Callback that receives the new crop aspect ratio as a float.
 */
package app.crop;

public interface AspectRatioListener {

    void onCropAspectRatioChanged(float ratio);

}
