package callbacks;

public interface LocalImageCallback {
    void selectLocalImage();
}
