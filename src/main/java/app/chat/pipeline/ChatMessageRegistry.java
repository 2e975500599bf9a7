/*
 * Contract for adding and removing ChatMessageProcessor and ChatMessageFilter instances, as
 * register and unregister pairs.
 */
package app.chat.pipeline;

public interface ChatMessageRegistry {
    void registerMsgProcessor(ChatMessageProcessor processor
    );

    void unregisterMsgProcessor(ChatMessageProcessor processor
    );

    void registerMsgFilter(ChatMessageFilter filter
    );

    void unregisterMsgFilter(ChatMessageFilter filter
    );
}
