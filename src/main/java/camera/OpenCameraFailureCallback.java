package camera;

public interface OpenCameraFailureCallback extends camerasource.OpenCameraCallback {
}
