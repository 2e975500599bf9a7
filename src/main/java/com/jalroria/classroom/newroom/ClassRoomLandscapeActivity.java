package com.jalroria.classroom.newroom;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The web 1v1 classroom in landscape (orientation set in the manifest). */
@Route(path = "/onlineclass/classroom/1v1_landscape")
public class ClassRoomLandscapeActivity extends ClassRoomNewActivity {
}
