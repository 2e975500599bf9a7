package cn.obvalia.picture.callback;

import com.obvalia.image.InnerPhoto;

/** Told which photo of a photo grid was tapped (null and -1 when none). */
public interface OnPhotoSelectedListener {
    void onSinglePhotoSelected(InnerPhoto photo, int position);
}
