package com.jalroria.classroom.newroom;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The web 1v1 classroom in portrait (orientation set in the manifest). */
@Route(path = "/onlineclass/classroom/1v1")
public class ClassRoomPortraitActivity extends ClassRoomNewActivity {
}
