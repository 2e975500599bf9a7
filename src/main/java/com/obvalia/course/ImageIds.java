package com.obvalia.course;

/** Holds drawable resource IDs copied from the generated R.drawable class, one field per resource. */
public final class ImageIds {
    private ImageIds() {
    }

    public static int default_avatar = R.drawable.default_avatar;
}
