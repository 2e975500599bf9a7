/*
 * Callback that receives the updated crop rectangle as a RectF.
 */
package app.crop;

import android.graphics.RectF;

public interface CropRectListener {

    void onCropRectUpdated(RectF cropRect);

}
