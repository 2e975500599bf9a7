package pushparser;

import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatType;

import org.json.JSONObject;

/** Reads the chat message a pass-through IM push carries in "msg". */
public class PushMessageParser {
    private ChatMessage mChatMessage;
    private ChatType mChatType = ChatType.kUnknown;

    public void parse(JSONObject data) {
        JSONObject msg = data.optJSONObject("msg");
        if (msg == null) {
            return;
        }
        mChatType = ChatType.fromValue(msg.optInt("ctype"));
        mChatMessage = ChatMessage.fromJson(msg);
    }

    public ChatMessage getChatMessage() {
        return mChatMessage;
    }

    /** Only messages of the chat types kept in the database are saved from a push. */
    public boolean canSave() {
        return ChatType.needSaveDb(mChatType);
    }
}
