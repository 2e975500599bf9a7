package cn.weldalor.im.chat;

import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.image.MemberInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the member infos that chat messages and server replies carry, keyed by user
 * id.
 */
public class MemberInfoManager {
    private static final MemberInfoManager sInstance = new MemberInfoManager();

    private final ConcurrentHashMap<Long, MemberInfo> mMembers = new ConcurrentHashMap<>();

    public static MemberInfoManager instance() {
        return sInstance;
    }

    /** A member not seen yet comes back as an empty info with only its id. */
    public MemberInfo getMemberInfo(long id) {
        MemberInfo info = mMembers.get(id);
        return info != null ? info : new MemberInfo(id);
    }

    /** The system (service) account, whose id the online config gives ("system_uid"). */
    public MemberInfo getSystemMemberInfo() {
        return getMemberInfo(OnlineConfig.getInstance().config().optLong("system_uid"));
    }

    public void updateMemberInfoInMemory(MemberInfo info) {
        mMembers.put(info.id(), info);
    }

    /** fromServer: the info came with a server reply or message, so it replaces the cached one. */
    public void updateMemberInfo(MemberInfo info, boolean fromServer) {
        updateMemberInfoInMemory(info);
    }
}
