/*
 * Immutable pair of an id and a description; the one-argument constructor sets the id to "other".
 */
package com.jalroria.classroom.old.model;

public class ItemCategory {
    private final String id;
    private final String desc;

    public ItemCategory(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public ItemCategory(String desc) {
        this("other", desc);
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }
}
