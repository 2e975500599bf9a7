package com.obvalia.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import gif.GifImageConfig;

/**
 * Contract for loading and displaying images. The SCALE_* constants are the insertLimit values
 * that the six-argument loadImageOSS accepts.
 */
public interface ImageLoader {
    /**
     * Values 1 to 5 follow the insertLimit order documented on loadImageOSS (lfit, mfit, fill,
     * pad, fixed). Renumbering one changes the mode sent for existing callers.
     */
    int SCALE_LFIT_MODE = 1;
    int SCALE_MFIT_MODE = 2;
    int SCALE_FILL_MODE = 3;
    int SCALE_PAD_MODE = 4;
    int SCALE_FIXED_MODE = 5;

    interface LoadCompleteCallback {
        void onLoadComplete(boolean success, Bitmap bitmap, String path);
    }

    /**
     * Callers get the start, fail and cancel events on top of the completion callback.
     */
    interface LoadListener extends LoadCompleteCallback {
        void onLoadStart(String resource);

        void onLoadFailed(String resource, String failReason);

        void onLoadCanceled(String resource);

        /**
         * This has the same signature as the inherited method, so they are one method and one
         * implementation serves both interfaces. The third argument is named path in the parent.
         */
        void onLoadComplete(boolean success, Bitmap loadedImage, String resource);
    }

    void init(Context context);

    void onLowMemory(Context context);

    void onTrimMemory(Context context, int level);

    void displayPostProcessImage(final String uri, final ImageView imageView, final PostProcessCallback callback);

    void displayImage(String uri, ImageView imageView);

    void displayImage(String uri, ImageView imageView, LoadCompleteCallback callBack);

    void displayCompatImage(String uri, ImageView imageView);

    void displayCompatImage(String uri, ImageView imageView, LoadCompleteCallback callBack);

    /**
     * The source is typed Object, unlike the String uri of the other display methods, so it is not
     * limited to string URIs.
     */
    void diplayGifImage(Object uri, ImageView imageView, GifImageConfig gifImageConfig);

    void diplayGifImage(Object uri, ImageView imageView);

    void loadImage(String uri, LoadCompleteCallback callBack);

    void loadImage(String uri, int width, int height, LoadCompleteCallback callBack);

    void loadImageOSS(String uri, int width, int height, LoadCompleteCallback callBack);

    /**
     * 从阿里云下载图片
     * @param uri         下载链接
     * @param width       下载宽度
     * @param height      下载高度
     * @param insertLimit 续边模式 [1:lfit, 2:mfit, 3:fill, 4:pad, 5:fixed]
     * @param post        续边边距像素值
     */
    void loadImageOSS(String uri, int width, int height, int insertLimit, int post, LoadCompleteCallback callBack);

    /**
     * 下载图片
     * 原图
     *
     * @param uri      下载链接
     * @param callBack 回调
     */
    void loadImageOSS(String uri, LoadCompleteCallback callBack);

    /**
     * 显示圆角图片
     *
     * @param uri         下载链接
     * @param imageView   显示的Imageview
     * @param cornerRadio 圆的半径
     */
    void displayRoundedBitmap(String uri, ImageView imageView, int cornerRadio);

    /**
     * 显示圆角图片
     *
     * @param uri         下载链接
     * @param imageView   显示的Imageview
     * @param cornerRadio 圆的半径
     */
    void displayRoundedBitmap(String uri, ImageView imageView, int cornerRadio, LoadCompleteCallback callBack);

    /**
     * 显示圆形图片
     *
     * @param uri       下载链接
     * @param imageView 显示的Imageview
     * @param radius    圆半径
     */
    void displayCircleImage(String uri, ImageView imageView, int radius);

    /**
     * 显示圆形图片
     *
     * @param uri       下载链接
     * @param imageView 显示的Imageview
     * @param radius    圆半径
     */
    void displayCircleImage(String uri, ImageView imageView, int radius, int borderWidth, int borderColor);

    void displayCompatLocalImage(int res, ImageView imageView);

    void displayCompat4xLocalImage(int res, ImageView imageView);

    void displayLocalImage(int res, ImageView imageView);

    /**
     * 同步下载bitmap
     *
     * @param uri 资源路径
     * @return 返回下载结果
     */
    Bitmap loadImageSync(String uri);

    void displayCompatImage(String uri, ImageView imageView, int defaultImage);

    void displayImage(String uri, ImageView imageView, int defaultImage);

    String getCachePath(String url);

    /**
     * 加载本地资源图片
     *
     * @return bitmap对象
     */
    Bitmap loadLocalImage(int resourceId, int targetWidth, int targetHeight);

    /**
     * 加载适配的本地资源图片
     *
     * @return bitmap对象
     */
    Bitmap loadLocalCompatImage(Context context, int resourceId);

    /**
     * 加载@4x适配的本地资源图片
     *
     * @return bitmap对象
     */
    Bitmap loadLocalCompat4xImage(Context context, int resourceId);

    /**
     * 显示高质量圆角图片
     *
     * @param uri            下载链接
     * @param imageView      显示的Imageview
     * @param cornerRadio    圆角半径
     * @param loadCompleteCB 下载完成回调
     */
    void displayHighqualityRoundedImage(final String uri, final ImageView imageView, int cornerRadio, LoadCompleteCallback loadCompleteCB);

    void clearMemory(Context context);

    /**
     * Declares no methods. It only types the callback argument of displayPostProcessImage.
     */
    interface PostProcessCallback {
    }

}
