package com.velraria.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A thread with its own Looper: each message given to sendMessage runs through handleMessage on
 * this thread, one at a time, in the order sent. start() must come before the first sendMessage.
 */
public abstract class MessageThread extends HandlerThread {
    private Handler mHandler;

    public MessageThread() {
        super("MessageThread");
    }

    protected abstract void handleMessage(Message msg);

    public synchronized void sendMessage(Message msg) {
        if (mHandler == null) {
            // getLooper waits until the started thread has prepared its looper.
            mHandler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    MessageThread.this.handleMessage(message);
                }
            };
        }
        mHandler.sendMessage(msg);
    }
}
