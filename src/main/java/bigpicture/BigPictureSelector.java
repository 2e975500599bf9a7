package bigpicture;

import cn.obvalia.picture.callback.OnBigPictureSelectedListener;

/** A big-picture viewer that reports the user's choice to a listener. */
public interface BigPictureSelector {
    void setOnBigPictureSelected(OnBigPictureSelectedListener onBigPictureSelected);
}
