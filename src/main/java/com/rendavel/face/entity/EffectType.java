/*
 * Lists effect kinds with integer codes, and fromValue maps a code back to its kind.
 */
package com.rendavel.face.entity;

public enum EffectType {
    EFFECT_TYPE_NONE(0),
    EFFECT_TYPE_STICKER(1),
    EFFECT_TYPE_MUSIC_FILTER(2),
    ;
    private final int mValue;

    EffectType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Unknown codes fall back to EFFECT_TYPE_NONE; for example, 5 returns EFFECT_TYPE_NONE.
     */
    public static EffectType fromValue(int value) {
        for (EffectType e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }

        return EFFECT_TYPE_NONE;
    }
}
