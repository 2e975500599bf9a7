/*
 * Captures classroom screens as a JPEG by one of two routes. The system route starts with
 * screenCapture(Activity, int), which opens the consent screen. The intent returned to
 * onActivityResult is then passed to parseScreenCaptureData, which mirrors the display into a
 * one-image reader, crops the first frame and saves it. The view route draws a web view and then
 * overlays each user video tile at its layout margins. Tiles may arrive asynchronously, and the
 * save runs once the last tile reports. Both routes end in saveBitmap.
 */
package com.rendavel.onlineclass.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.rendavel.onlineclass.widgets.ClassRoomUserView2;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.obvalia.web.RendaVelWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.util.Map;

import launcher.ActivityLauncher;

/**
 * Every capture writes the same file, rendavel_screen.jpg in the app files dir, replacing the
 * previous one. Results go to CaptureFinishListener with a success flag and the path.
 */
public class ScreenCaptureHelper {

    private static final String CAPTURE_NAME = "rendavel_screen.jpg";

    /**
     * Sets up a projection that mirrors into an RGBA ImageReader sized to the display metrics; the
     * first frame delivered is handled and then everything is torn down, so each call processes a
     * single frame.
     */
    @TargetApi(21)
    public static void parseScreenCaptureData(Activity activity, Intent data, CaptureFinishListener listener) {
        if (listener == null) {
            return;
        }

        if (activity == null || data == null) {
            try {
                listener.onFinish(false, "");
            } catch (Throwable ignored) {
                listener.onFinish(false, "");
            }
            return;
        }

        // Starts empty so that a failure before the path is built reports an empty path from the
        // catch below.
        String saveFile = "";
        try {
            saveFile = activity.getFilesDir() + File.separator + CAPTURE_NAME;
            MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (projectionManager == null) {
                listener.onFinish(false, saveFile);
                return;
            }

            MediaProjection projection = projectionManager.getMediaProjection(Activity.RESULT_OK, data);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;

            // A limit of one image together with acquireLatestImage keeps only the newest frame.
            ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);

            VirtualDisplay virtualDisplay = projection.createVirtualDisplay("rendavel", width, height,
                    activity.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(), null, null);

            String finalSaveFile = saveFile;
            // With a null handler, the callback runs on the looper of the thread that called this
            // method.
            imageReader.setOnImageAvailableListener(imageReader1 -> {
                Image image = imageReader1.acquireLatestImage();
                if (image == null) {
                    listener.onFinish(false, finalSaveFile);
                } else {
                    int imageWidth = image.getWidth();
                    int imageHeight = image.getHeight();
                    final Image.Plane[] planes = image.getPlanes();
                    if (planes == null || planes.length <= 0 || imageWidth <= 0 || imageHeight <= 0) {
                        listener.onFinish(false, finalSaveFile);
                    } else {
                        Image.Plane pp = planes[0];
                        if (pp == null) {
                            listener.onFinish(false, finalSaveFile);
                        } else {
                            final ByteBuffer buffer = pp.getBuffer();
                            int pixelStride = pp.getPixelStride();
                            int rowStride = pp.getRowStride();
                            // Rows can carry padding: a width of 1080 at 4 bytes per pixel is 4320
                            // bytes, and a row stride of 4352 leaves 32 padding bytes, or 8 extra
                            // pixels per row.
                            int rowPadding = rowStride - pixelStride * imageWidth;

                            // The bitmap is widened by the padding pixels so copyPixelsFromBuffer
                            // lays out each padded row intact; the next step crops back to the
                            // real width.
                            Bitmap bitmap = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride,
                                    imageHeight, Bitmap.Config.ARGB_8888);
                            bitmap.copyPixelsFromBuffer(buffer);

                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight);

                            // Frees the reader's single image slot before the JPEG write.
                            image.close();
                            saveBitmap(bitmap, finalSaveFile, listener);
                        }
                    }
                }
                // Runs after every branch, so the projection, reader and virtual display are
                // released after the first frame whether it was saved or not.
                projection.stop();
                imageReader1.close();
                virtualDisplay.release();
            }, null);
        } catch (Throwable ignored) {
            listener.onFinish(false, "");
        }
    }

    /**
     * Writes a JPEG at quality 75 to file and reports compress's result with the path; an empty
     * bitmap or any thrown error reports false with the same path.
     */
    private static void saveBitmap(Bitmap bitmap, String file, CaptureFinishListener listener) {
        if (listener == null) {
            return;
        }

        try {
            if (bitmap == null || bitmap.getByteCount() <= 0) {
                listener.onFinish(false, file);
            } else {
                File f = new File(file);
                // An existing file is deleted first; if the delete fails, the file is truncated to
                // empty before being rewritten.
                if (f.exists()) {
                    boolean result = f.delete();
                    if (!result) {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.write("");
                        fileWriter.close();
                    }
                }

                FileOutputStream out = new FileOutputStream(f);
                boolean capture;
                try {
                    capture = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    out.flush();
                } finally {
                    out.close();
                }
                listener.onFinish(capture, file);
            }
        } catch (Throwable ignored) {
            listener.onFinish(false, file);
        }
    }

    /**
     * Returns null for a null view or one with zero width or height, for example one not yet laid
     * out.
     */
    public static Bitmap screenCapture(View view) {
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Draws the web view, then composites each user tile into that same bitmap; a failed tile
     * still counts toward the total but draws nothing, so the save still happens once every tile
     * has reported.
     */
    public static void screenCapture(RendaVelWebView rendaVelWebView, Map<Long, ClassRoomUserView2> map, CaptureFinishListener listener) {
        if (listener == null) {
            return;
        }
        Bitmap captureBitmap = screenCapture(rendaVelWebView);
        if (captureBitmap == null || captureBitmap.getByteCount() <= 0) {
            listener.onFinish(false, "");
            return;
        }

        String file = rendaVelWebView.getContext().getFilesDir() + File.separator + CAPTURE_NAME;

        if (map == null || map.size() <= 0) {
            saveBitmap(captureBitmap, file, listener);
            return;
        }

        // Each call keeps its own counter, so overlapping calls do not interfere.
        final int count = map.size();
        final int[] captureTimes = new int[1];

        Canvas canvas = new Canvas(captureBitmap);

        for (Map.Entry<Long, ClassRoomUserView2> entry : map.entrySet()) {
            ClassRoomUserView2 userView = entry.getValue();
            screenCapture(userView, (b, bitmap) -> {
                captureTimes[0]++;
                if (b && bitmap != null && bitmap.getByteCount() > 0) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Each user view must carry FrameLayout.LayoutParams, and its margins are
                    // taken as offsets from the web view's origin.
                    int left = ((FrameLayout.LayoutParams) userView.getLayoutParams()).leftMargin;
                    int top = ((FrameLayout.LayoutParams) userView.getLayoutParams()).topMargin;
                    Rect rectBg = new Rect(0, 0, width, height);
                    // The destination is the tile's own size placed at its margins: a 320x180 tile
                    // at (40, 60) lands in (40, 60, 360, 240).
                    Rect rect = new Rect(left, top, left + width, top + height);
                    if (!bitmap.isRecycled()) {
                        canvas.drawBitmap(bitmap, rectBg, rect, null);
                    }
                }

                if (captureTimes[0] == count) {
                    saveBitmap(captureBitmap, file, listener);
                }
            });
        }
    }

    /**
     * Chooses a capture method from the video view's type and calls the listener once per call; a
     * true flag can still come with a null bitmap when drawing the view yields nothing.
     */
    private static void screenCapture(ClassRoomUserView2 userView, BitmapCaptureListener listener) {
        if (listener == null) {
            return;
        }
        if (userView != null) {
            View view = userView.getVideoView();
            // A visible SurfaceView is read with PixelCopy into a bitmap of the view's size and
            // delivered on the main looper; a hidden one falls back to drawing the whole user
            // view.
            if (view instanceof SurfaceView) {
                SurfaceView surfaceView = (SurfaceView) view;
                if (surfaceView.getVisibility() != View.VISIBLE) {
                    listener.capture(true, screenCapture(userView));
                } else {
                    if (surfaceView.getHolder().getSurface().isValid()) {
                        if (view.getWidth() > 0 && view.getHeight() > 0) {
                            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                            PixelCopy.request(surfaceView, bitmap, copyResult -> {
                                if (copyResult == PixelCopy.SUCCESS) {
                                    listener.capture(true, bitmap);
                                } else {
                                    listener.capture(false, null);
                                }
                            }, new Handler(Looper.getMainLooper()));
                            return;
                        }
                        listener.capture(false, null);
                    } else {
                        listener.capture(false, null);
                    }
                }
            } else if (view instanceof RenderView) {
                RenderView renderView = (RenderView) view;
                // A visible RenderView supplies its own bitmap, and success means only that one
                // was returned.
                if (renderView.getRenderView().getVisibility() == View.VISIBLE) {
                    Bitmap bitmap = renderView.getBitmap();
                    listener.capture(bitmap != null, bitmap);
                } else {
                    listener.capture(true, screenCapture(userView));
                }
            } else {
                listener.capture(true, screenCapture(userView));
            }
            return;
        }
        listener.capture(false, null);
    }

    interface BitmapCaptureListener {
        void capture(boolean b, Bitmap bitmap);
    }

    @TargetApi(21)
    public static boolean screenCapture(Activity activity, int requestCode) {
        if (activity == null) {
            return false;
        }
        MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionManager != null) {
            Intent intent = projectionManager.createScreenCaptureIntent();
            return ActivityLauncher.startActivityForResult(activity, intent, requestCode);
        }

        return false;
    }

    /**
     * On failure, file is either the target path or an empty string if the path was not yet known.
     */
    public interface CaptureFinishListener {
        void onFinish(boolean success, String file);
    }
}
