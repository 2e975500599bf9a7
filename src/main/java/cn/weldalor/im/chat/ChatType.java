/*
 * Maps the integer chat type codes to enum constants and picks the message table for each type.
 * fromValue folds some codes onto other constants, and needSaveDb limits storage to single and
 * group chats.
 */
package cn.weldalor.im.chat;

import com.velraria.utils.DebugLog;

public enum ChatType {
    kUnknown(-1),

    kSingleChat(1),
    kGroupChat(2),
    kStuChat(10004),
    kMutexGroup(11),
    kDirectBroadcastGroup(21),
    kClassRoomGroup(22),
    kGroupControl(101),
    kGroupApply(1000),
    kNotice(-10001),
    kDependablePushMessage(10001),
    ;

    private final int mValue;

    ChatType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    public static ChatType fromValue(int value) {

        // Checked before the loop, so code 11 yields kGroupChat and never kMutexGroup.
        if (value == kMutexGroup.value()) {
            return kGroupChat;
        }

        ChatType types[] = values();
        for (ChatType type : types) {
            if (type.mValue == value) {
                return type;
            }
        }

        // 10002 has no constant of its own and is read as kDependablePushMessage; any other
        // unmatched code gives kUnknown.
        if (value == 10002) {
            return kDependablePushMessage;
        }

        return kUnknown;
    }

    public static boolean needSaveDb(ChatType chatType) {
        return chatType == kSingleChat || chatType == kGroupChat;
    }

    public String getMsgTableName() {
        switch (this) {
            case kSingleChat:
                return "single_chat_msg";
            case kGroupChat:
                return "group_chat_msg";
            case kGroupControl:
            case kNotice:
            case kDirectBroadcastGroup:
            case kClassRoomGroup:
                return "";
            // Types not listed, such as kStuChat, log a warning and get "invalid_chat_msg".
            default:
                DebugLog.w("unhandled chat type when getTableName: " + this);
                return "invalid_chat_msg";
        }
    }
}
