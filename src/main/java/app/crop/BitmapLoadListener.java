/*
 * Callback for a bitmap load: the bitmap with its EXIF info and input and output URIs, or the
 * exception.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapLoadListener {

    void onBitmapLoaded(Bitmap bitmap, com.yalantis.ucrop.model.ExifInfo exifInfo,
                        Uri imageInputPath, Uri imageOutputPath);

    void onFailure(Exception bitmapWorkerException);

}
