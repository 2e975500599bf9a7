/*
 * Sets up push in initialize(Application) by starting the receiver, then the binder, then the
 * message handlers. It forwards connection checks and bind requests to PushReceiver2 and to the
 * PushBinder singleton.
 */
package com.rendavel.app.common.component;

import android.app.Application;
import android.content.Context;

import com.rendavel.app.common.push.PushBinder;
import com.rendavel.app.common.push.PushMessageHandler;
import com.rendavel.app.common.push.PushReceiver2;
import com.obvalia.talk.baseservice.service.PushService;

public class PushServiceImpl implements PushService {
    @Override
    public void initialize(Application application) {
        PushReceiver2.init(application);
        PushBinder.instance().init();
        PushMessageHandler.INSTANCE.registerHandlers();
    }

    /**
     * Does nothing; all push setup happens in initialize(Application).
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isConnected() {
        return PushReceiver2.isPushConnected();
    }

    @Override
    public void tryBind() {
        PushBinder.instance().tryBind();
    }

    @Override
    public void checkBind() {
        PushBinder.instance().checkBind();
    }
}
