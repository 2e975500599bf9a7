package logging;

/**
 * Success reports the request's method; failure reports a message in its place.
 */
public interface LogResultCallback {
    void onSuccess(String requestId, String url, String method);

    void onFail(String requestId, String url, String message);
}
