package app.message.dispatch;

import android.content.Context;

import message.CustomMessage;
import message.ImageMessage;
import message.TextMessage;

/**
 * 消息处理器接口，用于不同类型的消息
 */
public interface MessageProcessor {
    /**
     * Which overload runs depends on the argument's static type, not its runtime class.
     */
    void processMessage(Context context, TextMessage message);
    void processMessage(Context context, ImageMessage message);
    void processMessage(Context context, CustomMessage message);
}
