/*
 * Pairs a chat message type with its content string, plus a picture-uploaded flag that starts
 * false and changes only through setPictureUploaded; implements Serializable like the share card.
 */
package com.obvalia.baselogic.share;

import cn.weldalor.im.chat.ChatMessageType;

import java.io.Serializable;

public class RendaVelShareContent implements Serializable {

    private ChatMessageType mMessageType;
    private String mContent;
    private boolean bIsPictureUploaded;

    public RendaVelShareContent(ChatMessageType type, String content) {
        this.mMessageType = type;
        this.mContent = content;
        this.bIsPictureUploaded = false;
    }

    public String content() {
        return mContent;
    }

    public boolean isPictureUploaded() {
        return bIsPictureUploaded;
    }

    public ChatMessageType messageType() {
        return mMessageType;
    }

    public void setPictureUploaded(boolean b) {
        this.bIsPictureUploaded = b;
    }
}
