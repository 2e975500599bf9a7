/*
 * Single-chat entry whose name, cover picture, cover string and vip type are read live from
 * MemberInfoManager for the member with id mId, not stored on the entry. The constructors forward
 * to ChatInfo, and the JSON one fixes the type to kSingleChat.
 */
package cn.weldalor.im.chat;

import android.content.Context;

import com.obvalia.image.MemberInfo;
import com.obvalia.image.Picture2;

import org.json.JSONObject;

public class SingleChatInfo extends ChatInfo {
    public SingleChatInfo(JSONObject info) {
        super(ChatType.kSingleChat, info);
    }

    public SingleChatInfo(MemberInfo memberInfo) {
        super(memberInfo);
    }

    public SingleChatInfo(Context context, ChatMessage message) {
        super(context, message);
    }

    @Override
    public String name(Context context) {
        return MemberInfoManager.instance().getMemberInfo(mId).showName();
    }

    @Override
    public Picture2 cover(Context context) {
        return MemberInfoManager.instance().getMemberInfo(mId).avatar(context);
    }

    @Override
    public int vipType() {
        return MemberInfoManager.instance().getMemberInfo(mId).vipType();
    }

    @Override
    public String coverString() {
        return MemberInfoManager.instance().getMemberInfo(mId).avatarStr();
    }
}
