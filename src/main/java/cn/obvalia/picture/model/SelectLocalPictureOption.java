/*
 * Serializable set of options for picking local pictures, with every default set in the field
 * initialisers, so a new instance is usable unchanged and can be passed around as one value.
 */
package cn.obvalia.picture.model;

import java.io.Serializable;

public class SelectLocalPictureOption implements Serializable {

    /**
     * 整个控件类型
     */
    public enum PictureSelectType {
        /**
         * The type mType keeps unless the caller sets another.
         */
        kDefault,
        kPhotoAlbumImage,
        kInnerPhoto,
        kChatImage
    }

    //此处储存选图等参数
    public int mSelectCount = 9;

    //仅仅打开相机
    public boolean bJustTakePhoto = false;

    //是否选择图片
    public boolean bIsSelectImage = true;

    //是否需要空白白板
    public boolean bNeedBlankWhiteBoard = false;

    //是否需要确认选择
    public boolean bNeedConfirmSelect = true;

    //选择类型
    public PictureSelectType mType = PictureSelectType.kDefault;

    //是否展示相机
    public boolean bShowCamera = true;

    //权限文案
    public String permissionMessage;
}
