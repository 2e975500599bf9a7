/*
 * Receives the outcome of picking local pictures: the chosen pictures, or a report that the camera
 * failed to open or a permission was refused.
 */
package cn.obvalia.picture.local;

import com.obvalia.talk.baseservice.picture.Picture;

import java.util.ArrayList;

public interface SelectLocalCallback {
    void onSelectLocalPictures(ArrayList<Picture> selectImage);

    /**
     * 拍照时，打开相机失败
     */
    void onTakePhotoFailed();

    /**
     * 需要访问权限失败
     */
    void onPermissionFailed();
}
