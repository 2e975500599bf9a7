package com.rendavel.onlineclass.classroom.model;

/** Network quality of a classroom user; a larger value is a worse network. */
public enum NetWorkStatus {
    unknow(0), good(1), bad(2), lost(3);

    private final int value;

    NetWorkStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
