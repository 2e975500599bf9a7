package callbacks;

public interface FirstLocalVideoFrameListener extends listener.FirstLocalVideoFrameListener {
}
