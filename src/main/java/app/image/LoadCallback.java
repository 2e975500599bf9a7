/*
 * Reports an image load as failed, with a url and message, or as succeeded, with a path and size.
 */
package app.image;

/**
 * 图片加载完毕回调
 *
 */
public interface LoadCallback {
    void onLoadFailed(int code, String url, String message);

    void onLoadSuccess(int code, String path, int width, int height);
}
