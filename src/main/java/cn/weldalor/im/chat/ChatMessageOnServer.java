/*
 * Keeps a per-chat flag for whether more messages remain, held in a map and mirrored to a JSON
 * array file for the signed-in account. The constructor loads that file.
 * findByChatIdAndSaveIfNotExists first checks for an account switch, then returns the stored entry
 * or creates one with hasMore true and rewrites the whole file. A change made through setMore
 * reaches disk only on a later saveCache.
 */
package cn.weldalor.im.chat;

import com.obvalia.account.AccountImpl;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单聊中，需要记录会话在服务器端是否有更多消息
 */

public class ChatMessageOnServer {
    private HashMap<Long, ChatMessageInfo> mListChatMessageInfo = new HashMap<>();

    /**
     * Path of the file the map was loaded from, compared against the current account's path to
     * spot a switch.
     */
    private String mCachePath;


    public static class ChatMessageInfo implements Serializable {
        private long mChatId;
        private boolean mHasMore;

        public ChatMessageInfo(long chatId, boolean hasMore) {
            this.mChatId = chatId;
            this.mHasMore = hasMore;
        }

        public ChatMessageInfo() {
        }

        public long chatId() {
            return mChatId;
        }

        public boolean hasMore() {
            return mHasMore;
        }

        public ChatMessageInfo parse(JSONObject object) {
            // Missing keys give chat id 0 and hasMore false.
            mChatId = object.optLong("chat_id");
            mHasMore = object.optBoolean("has_more");
            return this;
        }

        public void setMore(boolean more) {
            this.mHasMore = more;
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put("chat_id", mChatId);
                object.put("has_more", mHasMore);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }


    private static ChatMessageOnServer sChatMessageOnServer;

    public static ChatMessageOnServer instance() {
        // Created lazily on first call; the constructor is also public, and each instance it
        // builds loads the file again.
        if (sChatMessageOnServer == null) {
            sChatMessageOnServer = new ChatMessageOnServer();
        }

        return sChatMessageOnServer;
    }

    public ChatMessageOnServer() {
        loadCache();
    }

    /**
     * The path is built on every call from the current account, e.g. user 7 gives dataDir +
     * "7_chat_server_has_more.dat". Entries are reloaded whenever the current account changes.
     */
    private String getHasMCachePath() {
        return AppDirManager.instance().dataDir() + AccountImpl.instance().getUserId() + "_chat_server_has_more.dat";
    }

    private void loadCache() {
        // Recorded before reading so that saveCache writes back to the same file.
        mCachePath = getHasMCachePath();
        File file = new File(mCachePath);
        JSONArray array = FileUtils.loadJsonArrayFromFile(file, "GBK");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                ChatMessageInfo messageInfo = new ChatMessageInfo().parse(object);
                // When the file repeats a chat id, the first entry is kept.
                if (!mListChatMessageInfo.containsKey(messageInfo.chatId())) {
                    mListChatMessageInfo.put(messageInfo.chatId(), messageInfo);
                }
            }
        }
    }

    private void reloadIfAccountChanged() {
        if (!getHasMCachePath().equals(mCachePath)) {
            // Saves while mCachePath still points to the old account's file, then clears the map
            // and loads the new account's entries.
            saveCache();
            mListChatMessageInfo.clear();
            loadCache();
        }
    }

    public ChatMessageInfo findByChatIdAndSaveIfNotExists(long chatId) {
        reloadIfAccountChanged();
        if (mListChatMessageInfo.containsKey(chatId)) {
            return mListChatMessageInfo.get(chatId);
        } else {
            // Unknown chats start with hasMore true.
            ChatMessageInfo messageInfo = new ChatMessageInfo(chatId, true);
            mListChatMessageInfo.put(chatId, messageInfo);
            saveCache();
            return messageInfo;
        }
    }



    /**
     * Rewrites every entry in HashMap order to the last loaded path. It does not check for an
     * account switch itself.
     */
    public void saveCache() {
        JSONArray array = new JSONArray();
        for (ChatMessageInfo messageInfo : mListChatMessageInfo.values()) {
            array.put(messageInfo.toJson());
        }
        FileUtils.saveToFile(array, new File(mCachePath), "GBK");
    }
}
