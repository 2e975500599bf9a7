package tasks;

import java.util.HashMap;

/** Whether a verification code was accepted, with the server's extra fields. */
public interface CheckVerifyCodeListener {
    void onVerifyVerifyCodeResult(boolean success, String errorMsg, HashMap<String, Object> ext);
}
