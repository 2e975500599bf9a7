package com.obvalia.baselogic.screenshot;

/**
 * Receives notice of a captured screenshot. The creation time arrives as a string, not a number.
 */
public interface ScreenShotListener {
    /**
     * 监听到截屏回调
     * @param storagePath 图片存储的路径
     * @param imageName 图片名称
     * @param imageCreateTime 图片创建时间
     */
    void onScreenShot(String storagePath, String imageName, String imageCreateTime);
}
