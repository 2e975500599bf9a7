package tasks;

/** Reply to a request for an SMS verification code. */
public interface VerifyCodeListener {
    void onGotFinished(boolean registered, String vType, boolean canTryVoice, long freeTryVoiceTime,
                       String reason, boolean needPwd, String welcome);
}
