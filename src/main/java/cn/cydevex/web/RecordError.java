package cn.cydevex.web;

/** Why a page's voice recording could not start or stop. */
public class RecordError {
    private final int mErrorCode;
    private final String mErrorMessage;

    public RecordError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
