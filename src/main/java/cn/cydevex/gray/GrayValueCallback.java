package cn.cydevex.gray;

public interface GrayValueCallback {
    void onSuccess(String grayKey, boolean value);

    void onError(String grayKey);//Called when the gray switch does not exist yet

    void onLaterSuccess(String grayKey, boolean value);//Called when the value arrives with a later configuration

    /**
     * Called for each later configuration still lacking the key. The callback stays registered.
     */
    void onLaterError(String grayKey);
}
