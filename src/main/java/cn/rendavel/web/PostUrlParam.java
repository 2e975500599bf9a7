package cn.rendavel.web;

import java.io.Serializable;

/** One key=value pair a page is opened with by POST. */
public class PostUrlParam implements Serializable {
    private final String key;
    private final String value;

    public PostUrlParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
