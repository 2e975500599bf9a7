package cn.obvalia.picture.callback;

import com.obvalia.talk.baseservice.picture.Picture;

import java.util.ArrayList;

/** The host of the big-picture viewer: gets the chosen pictures (send = the user confirmed) and closes it. */
public interface OnBigPictureSelectedListener {
    void onBigPictureSelected(ArrayList<Picture> selectedPictures, boolean send);

    void finishActivity();
}
