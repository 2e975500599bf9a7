package tasks;

/** Reply to a request for an SMS verification code. */
public interface VerifyCodeListener {
    /**
     * @param vType the code type the login request sends back
     * @param hasBindByOther the number is already registered
     */
    void onGotFinished(boolean res, String vType, boolean needPictureCode, long pictureCodeId, String pictureUrl,
                       boolean hasBindByOther, String errorMessage);
}
