package camerasource;

public interface OpenCameraCallback {
    void openCameraFailure(Throwable throwable);
}
