/*
 * Holds options for a launch: an object fixed at construction, an optional OpenParam and share
 * content, a first fragment index defaulting to 0, and two flags.
 */
package launch;

import com.alvevel.business.share.RendaVelShareContent;
import com.weldalor.log.OpenParam;

public class LaunchParams {
    private OpenParam openParam;
    /**
     * Starts true, and hideHistory only clears it; nothing sets it back.
     */
    private boolean showHistory = true;
    /**
     * Starts false, and enableConfirm only sets it; nothing clears it.
     */
    private boolean needConfirm = false;
    private RendaVelShareContent mContent = null;
    private int mFirstFragmentIndex = 0;
    /**
     * Set only by the constructor, since there is no setter.
     */
    private Object mObject;

    public LaunchParams(Object object) {
        this.mObject = object;
    }

    public OpenParam getOpenParam() {
        return this.openParam;
    }

    public void setOpenParam(OpenParam openParam) {
        this.openParam = openParam;
    }

    public void hideHistory() {
        this.showHistory = false;
    }

    public boolean isShowHistory() {
        return this.showHistory;
    }

    public void setShareContent(RendaVelShareContent content) {
        this.mContent = content;
    }

    public RendaVelShareContent getShareContent() {
        return this.mContent;
    }

    public void setFirstFragmentIndex(int index) {
        this.mFirstFragmentIndex = index;
    }

    public int getFirstFragmentIndex() {
        return this.mFirstFragmentIndex;
    }

    public Object getObject() {
        return this.mObject;
    }

    public boolean isNeedConfirm() {
        return this.needConfirm;
    }

    public void enableConfirm() {
        this.needConfirm = true;
    }
}
