package cn.cydevex.gray;

/**
 * Callback when gray configuration has been changed
 */
public interface GrayConfigListener {
    /**
     * Called after each server fetch is parsed. Loading the cached file in init does not call it.
     */
    void onGrayConfigUpdate();
}
