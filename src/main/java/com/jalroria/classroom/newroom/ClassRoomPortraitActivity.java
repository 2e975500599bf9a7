package com.jalroria.classroom.newroom;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.toast.ToastActivityTracker;

/** The web 1v1 classroom in portrait (orientation set in the manifest). */
@Route(path = "/onlineclass/classroom/1v1")
public class ClassRoomPortraitActivity extends ClassRoomNewActivity {

    /** The page's ui.toast, shown with the app's toast helper as the room's other messages. */
    @Override
    public void showToast(String msg) {
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
    }
}
