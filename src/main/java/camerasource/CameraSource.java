package camerasource;

/** A local camera video source the classroom listens to. */
public interface CameraSource {
    void setFirstLocalVideoFrameCallback(FirstFrameCallback callback);

    void setOpenCameraFailureCallback(OpenCameraCallback callback);
}
