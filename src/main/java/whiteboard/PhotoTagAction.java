package whiteboard;

public interface PhotoTagAction {
    void onPhotoTagChanged(String tag);
}
