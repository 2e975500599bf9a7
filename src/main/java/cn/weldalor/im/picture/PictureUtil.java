/*
 * Uploads the source file of a picture message and makes scaled-down JPEG thumbnails.
 * uploadPicture parses the message JSON with PictureMessageContent to find the local path and
 * sends that file through NetworkClient. On success it deletes the file before passing the server
 * data on. createThumbnail fits an image into a box of kWidthLimitDP by kHeightLimitDP dp after
 * capping its aspect ratio at 2:1.
 */
package cn.weldalor.im.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import app.media2.BitmapUtil;

import cn.weldalor.im.util.NetworkClient;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.DeviceUtils;
import com.obvalia.utils.toast.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureUtil {
    public interface UploadCallback {
        void onUploadSuccess(String data);
        void onUploadFailed(String msg);
    }
    /**
     * 266 / 2 makes each side of the thumbnail box 133 dp.
     */
    private static final int kWidthLimitDP = 266 / 2;

    private static final int kHeightLimitDP = 266 / 2;

    public static HttpTask uploadPicture(String content, final UploadCallback cb) {
        Collection<HttpEngine.UploadFile> files = new ArrayList<>();
        final PictureMessageContent mc = new PictureMessageContent().parse(content);
        HttpEngine.UploadFile file = new HttpEngine.UploadFile(new File(mc.src()), "data", "image/jpeg");
        files.add(file);


        JSONObject extra = new JSONObject();
        try {
            extra.put("busstype", "rendavel_im_img");
        } catch (JSONException e) {
            ToastManager.showLENGTH_SHORT("");
        }

        String path = "/upload/oncepic";
        // The listener runs when the upload task finishes; cb may be null on either outcome.
        return NetworkClient.instance().upload(path, files, extra, (task) -> {

            HttpEngine.Result result = task.m_result;
            if (result._succ) {
                File srcFile = new File(mc.src());
                // The local source is deleted only on success and the result of delete is not
                // checked; on failure the file stays in place.
                srcFile.delete();
                if (cb != null) {
                    cb.onUploadSuccess(task.m_result._data.toString());
                }

            } else {
                if (cb != null) {
                    cb.onUploadFailed(result.errMsg());
                }
            }
        });
    }

    /**
     * Reads the bounds first, then decodes the full bitmap with the same options. Returns whatever
     * BitmapUtil reports for writing dest as JPEG at quality 100.
     */
    public static boolean createThumbnail(Context context, File src, File dest) {
        BitmapFactory.Options opt = new BitmapFactory.Options();

        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), opt);
        int bitmapW = opt.outWidth;
        int bitmapH = opt.outHeight;

        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), opt);

        // Caps the longer side at twice the shorter, so a 1000x3000 image is sized as 1000x2000;
        // extractThumbnail then scales and center-crops away the extra height.
        if (bitmapH > 2 * bitmapW) {
            bitmapH = 2 * bitmapW;
        } else if (bitmapW > 2 * bitmapH) {
            bitmapW = 2 * bitmapH;
        }

        int wLimitPX = DeviceUtils.dpToPx(kWidthLimitDP, context);
        int hLimitPX = DeviceUtils.dpToPx(kHeightLimitDP, context);
        float ratio;
        float ratioH = (float) hLimitPX / bitmapH;
        float ratioW = (float) wLimitPX / bitmapW;

        // The smaller ratio keeps both sides inside the box. With 266 px limits and 1000x2000:
        // 266/2000 = 0.133 is below 266/1000 = 0.266, giving 133x266.
        if (ratioH <= ratioW) {
            ratio = ratioH;
        } else {
            ratio = ratioW;
        }

        int result_width = (int) (ratio * bitmapW);
        int result_height = (int) (ratio * bitmapH);

        Bitmap resizeBmp = ThumbnailUtils.extractThumbnail(bitmap, result_width, result_height);

        return BitmapUtil.saveBitmap2file(resizeBmp, dest, Bitmap.CompressFormat.JPEG, 100);
    }
}
