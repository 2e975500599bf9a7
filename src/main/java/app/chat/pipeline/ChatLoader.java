/*
 * Contract for handing over one chat message and for running normal or top loading with a Context.
 */
package app.chat.pipeline;

import android.content.Context;

import cn.weldalor.im.chat.ChatMessage;

public interface ChatLoader {
    void processMsg(ChatMessage chatMsg
    );

    void loadNormal(Context ctx
    );

    void loadTop(Context ctx
    );

}
