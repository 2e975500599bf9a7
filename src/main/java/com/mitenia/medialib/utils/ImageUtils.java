package com.mitenia.medialib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media2.BitmapUtil;

import java.io.File;

/**
 * Decoding, rotating and saving for the clip screen, over app.media2.BitmapUtil.
 */
public class ImageUtils {

    public static int readPictureDegree(String path) {
        return BitmapUtil.exifDegree(path);
    }

    /** Decodes the file halved as often as needed to hold at most maxNumOfPixels pixels; null if it can't. */
    public static Bitmap getBitmap(String path, int maxNumOfPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while ((long) options.outWidth * options.outHeight / options.inSampleSize / options.inSampleSize > maxNumOfPixels) {
            options.inSampleSize *= 2;
        }
        return BitmapUtil.decodeFileUnthrow(path, options);
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        return BitmapUtil.rotateAndScale(bitmap, angle, 0, true);
    }

    public static boolean savePhotoToSDCard(Bitmap bitmap, String path) {
        return BitmapUtil.saveBitmap2file(bitmap, new File(path), Bitmap.CompressFormat.PNG, 100);
    }

    /** Writes the picture beside itself as a JPEG (short side at most 1080 px); null on failure. */
    public static File compress(String path) {
        File dst = new File(path + ".jpg");
        return BitmapUtil.compressPicture(new File(path), dst, BitmapUtil.kPictureShortSideLen) ? dst : null;
    }
}
