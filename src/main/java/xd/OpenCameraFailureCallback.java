package xd;

public interface OpenCameraFailureCallback extends camerasource.OpenCameraCallback {
}
