/*
 * Callbacks for the result of adding photos: success, or failure with a message.
 */
package app.userapi;

public interface PhotoAddListener {
    void onAddPhoto();
    void onAddPhotoFailed(String errorMsg);
}
