package callback;

public interface SelectLocalImageCallback extends callbacks.LocalImageCallback {
}
