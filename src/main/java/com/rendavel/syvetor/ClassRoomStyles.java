package com.rendavel.syvetor;

/** Holds the classroom's style resources, copied from the generated R.style class. */
public final class ClassRoomStyles {
    private ClassRoomStyles() {
    }

    public static int dialogAnim = R.style.dialogAnim;
}
