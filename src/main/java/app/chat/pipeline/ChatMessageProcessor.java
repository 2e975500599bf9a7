package app.chat.pipeline;

import cn.weldalor.im.chat.ChatMessage;

import java.util.List;

// Message Processors used to process chat messages
public interface ChatMessageProcessor {
    /**
     * The wildcard accepts lists of any ChatMessage subtype; the result is a plain
     * List<ChatMessage>.
     */
    public List<ChatMessage> processMsgs(List<? extends ChatMessage> chatMsgs
    );

    public ChatMessage processMsg(ChatMessage chatMsg
    );
}
