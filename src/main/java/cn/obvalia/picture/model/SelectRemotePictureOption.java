/*
 * Holds the remote photos offered for selection plus two flags that are both false after
 * construction. Each setter returns this so calls can be chained, for example new
 * SelectRemotePictureOption(list).setNeedLocalPhoto(true).setNeedBlankPhoto(true).
 */
package cn.obvalia.picture.model;

import com.obvalia.image.InnerPhoto;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectRemotePictureOption implements Serializable {

    private boolean bNeedBlankPhoto;
    private boolean bNeedLocalPhoto;

    /**
     * Stored as passed without a copy, so later changes the caller makes to the list show through
     * getPhotos.
     */
    private final ArrayList<InnerPhoto> mPhotos;

    public SelectRemotePictureOption(ArrayList<InnerPhoto> photos) {
        mPhotos = photos;
        bNeedBlankPhoto = false;
        bNeedLocalPhoto = false;
    }

    public ArrayList<InnerPhoto> getPhotos() {
        return mPhotos;
    }

    public boolean needBlankPhoto() {
        return bNeedBlankPhoto;
    }

    public boolean needLocalPhoto() {
        return bNeedLocalPhoto;
    }

    public SelectRemotePictureOption setNeedBlankPhoto(boolean needBlankPhoto) {
        this.bNeedBlankPhoto = needBlankPhoto;

        return this;
    }

    public SelectRemotePictureOption setNeedLocalPhoto(boolean needLocalPhoto) {
        this.bNeedLocalPhoto = needLocalPhoto;

        return this;
    }
}
