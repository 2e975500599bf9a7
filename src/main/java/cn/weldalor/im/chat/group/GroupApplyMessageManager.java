package cn.weldalor.im.chat.group;

/** Holder of the group-apply messages; one per app. */
public class GroupApplyMessageManager {
    private static final GroupApplyMessageManager sInstance = new GroupApplyMessageManager();

    public static GroupApplyMessageManager instance() {
        return sInstance;
    }
}
