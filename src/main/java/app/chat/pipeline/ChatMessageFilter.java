package app.chat.pipeline;

import cn.weldalor.im.chat.ChatMessage;

import java.util.List;

// Message Filters used to filter chat messages
public interface ChatMessageFilter {
    /**
     * The wildcard accepts lists of any ChatMessage subtype; the result is a plain
     * List<ChatMessage>.
     */
    public List<ChatMessage> filterMsgs(List<? extends ChatMessage> chatMsgs
    );

    public ChatMessage filterMsg(ChatMessage chatMsg
    );
}
