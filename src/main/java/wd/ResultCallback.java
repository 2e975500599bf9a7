package wd;

import com.app.log.JsonMap;

/** Outcome of a classroom or RTC action: success with an optional result, or a module error. */
public interface ResultCallback {
    void success(JsonMap result);

    void failure(String module, String reason, int code);
}
