/*
 * Supplies the camera permission message shown by the base tips view.
 */
package com.rendavel.base.permission;

public class CameraPermissionTips extends BasePermissionTips{
    @Override
    public String getTips() {
        return "为实现拍摄图片，图片上传，编辑用户头像，拍图搜书等功能，需要开启相机权限哦~";
    }
}
