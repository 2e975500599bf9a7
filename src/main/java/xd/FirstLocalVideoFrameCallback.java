package xd;

public interface FirstLocalVideoFrameCallback extends camerasource.FirstFrameCallback {
}
