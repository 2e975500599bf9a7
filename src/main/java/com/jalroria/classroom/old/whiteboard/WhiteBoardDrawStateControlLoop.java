/*
 * Keeps a first-in, first-out queue of outgoing whiteboard draw changes alongside the most recent
 * draw state received from the service and a local version number. Callers enqueue changes with
 * addWhiteBoardDrawStateToSend and drain them oldest first with popWhiteBoardDrawStateToSend,
 * tracking progress through the sending flag. Incoming state replaces the stored one only when its
 * version is strictly higher. The stored state is handed back only while its version is at least
 * the local version.
 */
package com.jalroria.classroom.old.whiteboard;

import com.obvalia.baselogic.whiteboard.model.DrawInfo;
import com.obvalia.baselogic.whiteboard.model.DrawPositionControlInfo;
import com.obvalia.baselogic.whiteboard.model.InnerContent;

import java.util.ArrayList;

public class WhiteBoardDrawStateControlLoop {
    /**
     * Immutable pair of a version number and an info string, both fixed at construction.
     */
    public static class WhiteBoardDrawState2 {
        private final int mDrawStateVersion;
        private final String mWhiteBoardInfo;

        public WhiteBoardDrawState2(int version, String whiteBoardInfo) {
            this.mDrawStateVersion = version;
            this.mWhiteBoardInfo = whiteBoardInfo;
        }

        public int getDrawStateVersion() {
            return mDrawStateVersion;
        }

        public String getWhiteBoardInfo() {
            return mWhiteBoardInfo;
        }
    }

    /**
     * One pending change: the full draw list, a newly added draw item, position control info,
     * inner content with its courseware id, and the change type. Only needReportStatus is final;
     * the other fields can be replaced through setters after queuing.
     */
    public static class WhiteBoardDrawStateToSend {
        public enum DrawStateChangeType {
            kAddDrawInfo,
            kChangSize,
            kClearDrawInfo,
            kChangeUrl
        }

        private final boolean needReportStatus;
        private ArrayList<DrawInfo> drawInfos;
        private DrawInfo newDrawInfo;
        private DrawPositionControlInfo controlInfo;
        private InnerContent innerContent;
        private long courseWareId;
        private DrawStateChangeType type;

        public WhiteBoardDrawStateToSend(boolean needReportStatus,
                                         ArrayList<DrawInfo> drawInfos,
                                         DrawInfo newDrawInfo,
                                         DrawPositionControlInfo controlInfo,
                                         InnerContent innerContent,
                                         long courseWareId,
                                         DrawStateChangeType type) {
            this.needReportStatus = needReportStatus;
            this.drawInfos = drawInfos;
            this.controlInfo = controlInfo;
            this.innerContent = innerContent;
            this.courseWareId = courseWareId;
            this.newDrawInfo = newDrawInfo;
            this.type = type;
        }

        public DrawPositionControlInfo getControlInfo() {
            return controlInfo;
        }

        public long getCourseWareId() {
            return courseWareId;
        }

        /**
         * Lazily creates and stores an empty list when none was given, so callers never get null
         * and later calls return the same list with any edits kept.
         */
        public ArrayList<DrawInfo> getDrawInfos() {
            if (drawInfos == null)
                drawInfos = new ArrayList<>();
            return drawInfos;
        }

        public InnerContent getInnerContent() {
            return innerContent;
        }

        public DrawInfo getNewDrawInfo() {
            return newDrawInfo;
        }

        public DrawStateChangeType getType() {
            return type;
        }

        public boolean isNeedReportStatus() {
            return needReportStatus;
        }

        public void setControlInfo(DrawPositionControlInfo controlInfo) {
            this.controlInfo = controlInfo;
        }

        /**
         * Content and courseware id are set together so they cannot drift apart.
         */
        public void setInnerContent(InnerContent innerContent, long courseWareId) {
            this.innerContent = innerContent;
            this.courseWareId = courseWareId;
        }

        public void setNewDrawInfo(DrawInfo newDrawInfo) {
            this.newDrawInfo = newDrawInfo;
        }

        public void setType(DrawStateChangeType type) {
            this.type = type;
        }
    }

    /**
     * Appended at the end by add and taken from index 0 by pop, giving arrival order.
     */
    private final ArrayList<WhiteBoardDrawStateToSend> mStateArrayToSend = new ArrayList<>();
    /**
     * Null until the first call to setWhiteBoardDrawStateFromService.
     */
    private WhiteBoardDrawState2 mStateFromService;
    private int mWhiteBoardDrawStateVersion = 0;
    private boolean bIsInSendingProcess;

    public void addWhiteBoardDrawStateToSend(WhiteBoardDrawStateToSend info) {
        mStateArrayToSend.add(info);
    }

    public WhiteBoardDrawState2 getWhiteBoardDrawStateFromService() {
        // An equal version counts as current: stored 5 with local 5 returns the state, while local
        // 6 returns null.
        if (mStateFromService.getDrawStateVersion() >= mWhiteBoardDrawStateVersion) {
            //ret is newer state info
            return mStateFromService;
        }

        return null;
    }

    public int getWhiteBoardDrawStateVersion() {
        return mWhiteBoardDrawStateVersion;
    }

    public boolean isInSendingProcess() {
        return bIsInSendingProcess;
    }

    public WhiteBoardDrawStateToSend popWhiteBoardDrawStateToSend() {
        if (!mStateArrayToSend.isEmpty()) {
            WhiteBoardDrawStateToSend ret = mStateArrayToSend.get(0);
            // The class does not override equals, so removal is by identity and takes out the
            // element just read at index 0.
            mStateArrayToSend.remove(ret);

            return ret;
        }

        return null;
    }

    public void setSendingStatus(boolean bIsInSendingProcess) {
        this.bIsInSendingProcess = bIsInSendingProcess;
    }

    public boolean setWhiteBoardDrawStateFromService(WhiteBoardDrawState2 state) {
        // Only a strictly higher version replaces the stored state: stored 3 with incoming 3
        // returns false and keeps the old one, while incoming 4 replaces it.
        if (mStateFromService == null || mStateFromService.getDrawStateVersion() < state.getDrawStateVersion()) {
            boolean isStateExist = false;

            if (mStateFromService != null)
                isStateExist = true;

            //discard older info
            mStateFromService = state;

            // True only when an earlier state was replaced; accepting the very first state also
            // returns false, so false does not always mean rejected.
            return isStateExist;
        }

        return false;
    }

    public void setWhiteBoardDrawStateVersion(int mWhiteBoardDrawStateVersion) {
        this.mWhiteBoardDrawStateVersion = mWhiteBoardDrawStateVersion;
    }
}
