package logging;

/**
 * Both report the request's protocol, domain and the IP it went to ("" when unknown).
 */
public interface LogResultCallback {
    void onSuccess(String protocol, String domain, String ip);

    void onFail(String protocol, String domain, String ip);
}
