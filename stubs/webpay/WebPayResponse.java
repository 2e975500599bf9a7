// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): a web pay sheet answer, under the package its callers import; its request string is the sheet's "request" field.
package webpay;

import org.json.JSONObject;

public class WebPayResponse {

    private final String requestString;

    private WebPayResponse(String requestString) {
        this.requestString = requestString;
    }

    public static WebPayResponse parse(JSONObject data) {
        return new WebPayResponse(data == null ? "" : data.optString("request"));
    }

    public String getRequestString() {
        return requestString;
    }
}
