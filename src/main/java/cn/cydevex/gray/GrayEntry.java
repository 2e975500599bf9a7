/*
 * Pairs a switch key with either its boolean value, as built from a parsed configuration, or a
 * callback waiting for that value, as queued by GrayObserver.
 */
package cn.cydevex.gray;

public class GrayEntry {
    private String grayKey;
    //Notified once the value is known
    private GrayValueCallback getter;
    private boolean grayValue;

    /**
     * Leaves grayValue false; this form only carries the waiting callback.
     */
    public GrayEntry(String grayKey, GrayValueCallback getter) {
        this.grayKey = grayKey;
        this.getter = getter;
    }

    public GrayEntry(String grayKey, boolean grayValue) {
        this.grayKey = grayKey;
        this.grayValue = grayValue;
    }

    public GrayValueCallback getGetter() {
        return getter;
    }

    public String getGrayKey() {
        return grayKey;
    }

    public boolean getGrayValue() {
        return grayValue;
    }

    public void setGetter(GrayValueCallback getter) {
        this.getter = getter;
    }

    public void setGrayKey(String grayKey) {
        this.grayKey = grayKey;
    }

    public void setGrayValue(boolean grayValue) {
        this.grayValue = grayValue;
    }
}
