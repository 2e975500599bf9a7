/*
 * Contract for attaching MessageTypeProcessor instances to a ChatMessageType in two separate
 * groups, normal and top, each with its own register and unregister call.
 */
package app.chat.pipeline;

import cn.weldalor.im.chat.ChatMessageType;

public interface ChatProcessorRegistry {
    void registerNormalProcessor(ChatMessageType msgType, MessageTypeProcessor processor);

    void registerTopProcessor(ChatMessageType msgType, MessageTypeProcessor processor);

    void unregisterNormalProcessor(ChatMessageType msgType, MessageTypeProcessor processor);

    void unregisterTopProcessor(ChatMessageType msgType, MessageTypeProcessor processor);
}
