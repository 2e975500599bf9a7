package com.jalroria.classroom;

/** Holds anim resource IDs copied from the generated R.anim class, one field per resource. */
public final class AnimIds {
    private AnimIds() {
    }

    public static int anim_rotate_left_infinite = R.anim.anim_rotate_left_infinite;
}
