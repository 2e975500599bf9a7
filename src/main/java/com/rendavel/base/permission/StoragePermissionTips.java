/*
 * Supplies the storage permission message for saving and uploading images or videos.
 */
package com.rendavel.base.permission;

/**
 * storage permission tips
 */
public class StoragePermissionTips extends BasePermissionTips{

    @Override
    public String getTips() {
        return "为实现图片保存，拍摄图片或视频后存储，图片或视频上传，需要开启存储权限哦~";
    }
}
