package app.media2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap decoding, scaling, rounding, compressing and media-store lookups.
 */
public class BitmapUtil {

    /** Photos are sent with their short side scaled down to this many pixels. */
    public static final int kPictureShortSideLen = 1080;

    public static Drawable getDrawableUnThrow(Context context, int resId) {
        try {
            return ContextCompat.getDrawable(context, resId);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Bitmap decodeFileUnthrow(String path, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    private static int sampleSize(int width, int height, int maxSide) {
        int sample = 1;
        if (maxSide > 0) {
            while (Math.max(width, height) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
        }
        return sample;
    }

    public static int exifDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Decodes the file upright, its longer side scaled to at most maxSide (0: full size). */
    public static Bitmap loadImage(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSide);
        Bitmap bitmap = decodeFileUnthrow(path, options);
        return bitmap == null ? null : rotateAndScale(bitmap, exifDegree(path), maxSide, true);
    }

    public static Bitmap loadImage(Context context, Uri uri, int maxSide) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSide);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                return bitmap == null ? null : rotateAndScale(bitmap, 0, maxSide, true);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /** Rotates by degree and scales so the longer side is at most maxSide (0: no scaling). */
    public static Bitmap rotateAndScale(Bitmap bitmap, int degree, float maxSide, boolean recycle) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = maxSide > 0 && longer > maxSide ? maxSide / longer : 1f;
        if (degree % 360 == 0 && scale == 1f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degree);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /** Writes src to dst as a JPEG with its short side at most shortSide pixels. */
    public static boolean compressPicture(File src, File dst, int shortSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int shorter = Math.min(options.outWidth, options.outHeight);
        if (shorter <= 0) {
            return false;
        }
        int longSide = shorter > shortSide ? Math.max(options.outWidth, options.outHeight) * shortSide / shorter : 0;
        Bitmap bitmap = loadImage(src.getPath(), longSide);
        return bitmap != null && saveBitmap2file(bitmap, dst, Bitmap.CompressFormat.JPEG, 85);
    }

    public static boolean saveBitmap2file(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bitmap) {
        return bmpToByteArray(bitmap, false, Bitmap.CompressFormat.JPEG);
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /** A centred square of the bitmap scaled to size x size. */
    public static Bitmap getBitmapRectangleThumbnail(Bitmap bitmap, float size) {
        return android.media.ThumbnailUtils.extractThumbnail(bitmap, (int) size, (int) size);
    }

    private static Bitmap round(Bitmap bitmap, int width, int height, float radius, Matrix matrix) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (matrix != null) {
            shader.setLocalMatrix(matrix);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return output;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        return round(bitmap, bitmap.getWidth(), bitmap.getHeight(), radius, null);
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, float radius, boolean recycle) {
        Bitmap output = getRoundedCornerBitmap(bitmap, radius);
        if (recycle) {
            bitmap.recycle();
        }
        return output;
    }

    /** A centred circle of the bitmap. */
    public static Bitmap toRoundBitmap(Bitmap bitmap, boolean recycle) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        Bitmap output = round(bitmap, size, size, size / 2f, matrix);
        if (recycle) {
            bitmap.recycle();
        }
        return output;
    }

    /** Scales the bitmap down to at most maxHeight pixels high, then rounds its corners. */
    public static Bitmap getRoundedCornerBitmapWithMaxHeight(Bitmap bitmap, float radius, int maxHeight) {
        if (bitmap.getHeight() <= maxHeight) {
            return getRoundedCornerBitmap(bitmap, radius);
        }
        float scale = (float) maxHeight / bitmap.getHeight();
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return round(bitmap, width, maxHeight, radius, matrix);
    }

    /**
     * The bitmap fitted into width x height as scaleType says (CENTER_CROP fills and crops, others
     * fit inside), with rounded corners.
     */
    public static Bitmap createRoundedCornerBitmap(Bitmap bitmap, int width, int height, float radius, ImageView.ScaleType scaleType) {
        float scaleX = (float) width / bitmap.getWidth();
        float scaleY = (float) height / bitmap.getHeight();
        float scale = scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int outWidth = scaleType == ImageView.ScaleType.CENTER_CROP ? width : Math.max(1, Math.round(bitmap.getWidth() * scale));
        int outHeight = scaleType == ImageView.ScaleType.CENTER_CROP ? height : Math.max(1, Math.round(bitmap.getHeight() * scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - bitmap.getWidth() * scale) / 2f, (outHeight - bitmap.getHeight() * scale) / 2f);
        return round(bitmap, outWidth, outHeight, radius, matrix);
    }

    private static Uri contentUri(Context context, Uri collection, String path) {
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } catch (Exception ignored) {
        }
        File file = new File(path);
        return file.exists() ? Uri.fromFile(file) : null;
    }

    /** The media store uri of an image file, or a file uri when it is not in the store. */
    public static Uri getImageContentUri(Context context, String path) {
        return contentUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static Uri getImageContentUri(Context context, File file) {
        return getImageContentUri(context, file.getPath());
    }

    public static Uri getVideoContentUri(Context context, String path) {
        return contentUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }
}
