package whiteboard;

import com.obvalia.image.InnerPhoto;

public interface PhotoAudioAction {
    void onPhotoAudioClick(InnerPhoto photo);
    void onPhotoAudioChanged();
}
