package com.obvalia.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.obvalia.network.DownloadTask;

/**
 * Instances handed out by PictureCache are shared per type and id or uri, so listeners and
 * download state are shared too.
 */
public interface Picture2 {
    /**
     * 获取类型
     */
    Enum getType();

    /**
     * 图片是否可以下载
     */
    boolean canDownload();

    /**
     * 检查是否有本地文件
     * @return true 有本地文件
     */
    boolean hasLocalFile();
    /**
     * 获取图片id
     *
     * @return 图片id
     */
    long getPictureID();

    /**
     * The remote address fetched by download(); may be null when the picture has no uri.
     */
    String downloadUrl();

    /**
     * 返回图片的本地存储路径
     *
     * 无论是否已存在本地文件, 都会返回图片应该的本地存放路径; 可能返回null
     */
    String cachePath();

    /**
     * 下载图片
     */
    void download(Context context, boolean isRunInQueue);

    /**
     * 带进度回调的下载图片
     */
    void download(Context context, boolean isRunInQueue, DownloadTask.ProgressListener listener);

    /**
     * 取实际显示的图片, 可能为null
     *
     * 如果本地有集资的图片, 会按指定尺寸显示, 要注意内存占用情况
     */
    Bitmap getActualBitmap();

    /**
     * 获取占位图片
     */
    Bitmap getPlaceholderBitmap();

    /**
     * 获取毛玻璃的占位图
     */
    Bitmap getBlurPlaceholderBitmap();

    interface PictureDownloadListener {
    }

    /**
     * 注册图片下载回调
     */
    void registerPictureDownloadListener(PictureDownloadListener listener);

    /**
     * 取消图片下载回调
     */
    void unregisterPictureDownloadListener(PictureDownloadListener listener);
}
