package cn.weldalor.im.chat.group;

import cn.weldalor.im.base.Group;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** In-memory cache of the group infos the message sync returns, keyed by group id. */
public class GroupInfoManager {
    private static final GroupInfoManager sInstance = new GroupInfoManager();

    private final ConcurrentHashMap<Long, Group> mGroups = new ConcurrentHashMap<>();

    public static GroupInfoManager instance() {
        return sInstance;
    }

    public void updateGroup(JSONObject json) {
        Group group = new Group().parse(json);
        mGroups.put(group.id(), group);
    }

    /** The synced group of that id, or null. */
    public Group getGroup(long id) {
        return mGroups.get(id);
    }
}
