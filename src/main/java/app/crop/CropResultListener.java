/*
 * Callback for a crop: the result URI with offsets and size, or the failure.
 */
package app.crop;

import android.net.Uri;

public interface CropResultListener {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);

}
