/*
 * Event with an enum type fixed at construction and an optional payload that stays null until
 * setData is called.
 */
package com.velraria.utils;

public class EventMessage {

    private Object mData;
    private Enum mEventType;

    public EventMessage(Enum eventType) {
        this.mEventType = eventType;
    }

    public Object getData() {
        return this.mData;
    }

    public Enum getEventType() {
        return this.mEventType;
    }

    public void setData(Object data) {
        this.mData = data;
    }
}
