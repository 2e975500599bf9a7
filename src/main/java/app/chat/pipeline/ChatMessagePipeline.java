/*
 * Abstract base combining the message processor, filter and registry contracts; it holds no state
 * and declares every method abstract.
 */
package app.chat.pipeline;

import cn.weldalor.im.chat.ChatMessage;

import java.util.List;

abstract public class ChatMessagePipeline implements ChatMessageProcessor, ChatMessageFilter, ChatMessageRegistry {
    @Override
    abstract public void registerMsgProcessor(ChatMessageProcessor processor
    );

    @Override
    abstract public void unregisterMsgProcessor(ChatMessageProcessor processor
    );

    @Override
    abstract public void registerMsgFilter(ChatMessageFilter filter
    );

    @Override
    abstract public void unregisterMsgFilter(ChatMessageFilter filter
    );

    @Override
    abstract public ChatMessage processMsg(ChatMessage msg
    );

    /**
     * Raw List here matches the generic interface signature after erasure, so these overrides
     * accept and return untyped lists.
     */
    @Override
    public abstract List processMsgs(List msgs
    );

    @Override
    abstract public ChatMessage filterMsg(ChatMessage msg
    );

    @Override
    public abstract List filterMsgs(List msgs
    );
}
