/*
 * Abstract base that joins the ChatLoader and ChatProcessorRegistry contracts without adding
 * behaviour: every method stays abstract, so a subclass supplies message handling, loading with an
 * Android Context, and registration of MessageTypeProcessor instances per ChatMessageType.
 */
package app.chat.pipeline;

import android.content.Context;

import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;

abstract public class ChatController implements ChatLoader, ChatProcessorRegistry {

    @Override
    public abstract void processMsg(ChatMessage chatMsg
    );

    /**
     * Normal and top processors form separate groups per message type, and each register call has
     * an unregister counterpart taking the same type and processor.
     */
    @Override
    public abstract void registerNormalProcessor(ChatMessageType msgType,
                                                 MessageTypeProcessor processor
    );

    @Override
    public abstract void registerTopProcessor(ChatMessageType msgType,
                                              MessageTypeProcessor processor
    );

    @Override
    public abstract void unregisterNormalProcessor(ChatMessageType msgType,
                                                   MessageTypeProcessor processor
    );

    @Override
    public abstract void unregisterTopProcessor(ChatMessageType msgType,
                                                MessageTypeProcessor processor
    );

    @Override
    public abstract void loadNormal(
            Context ctx
    );

    @Override
    public abstract void loadTop(
            Context ctx
    );
}
