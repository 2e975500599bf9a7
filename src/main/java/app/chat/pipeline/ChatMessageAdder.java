/*
 * Contract for adding a message of a given type, with its ChatInfo, either as a normal or as a top
 * entry.
 */
package app.chat.pipeline;

import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatMessageType;

public interface ChatMessageAdder {
    public void addNormalMsg(
            ChatMessageType msgType,
            ChatInfo chatInfo
    );

    public void addTopMsg(
            ChatMessageType msgType,
            ChatInfo chatInfo
    );
}
