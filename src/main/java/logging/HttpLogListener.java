/*
 * Callback contract for HTTP logging: implementers get OkHttp call details for responses,
 * connection IOExceptions, application error codes with reasons, and DNS lookup results.
 */
package logging;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public interface HttpLogListener {
    void logHttpInfo(Call call, Response response, Connection connection, int ipQuality);

    /**
     * The caller supplies the app id along with the failing call.
     */
    void logConnectionError(long appId, Call call, Request request, Connection connection, int ipQuality, IOException exception);

    void logAppError(Call call, Response response, int code, String reason);

    void logDnsInfo(String domain, List<InetAddress> list, int ipQuality, String requestId, String ip, String message);
}
