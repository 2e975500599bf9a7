/*
 * Turns each JSON object in a response array into an item through parseItem and appends it to the
 * list.
 */
package com.obvalia.talk.baseservice.query;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可解析 json 类型的 item 的查询抽象类
 */
public abstract class JsonItemListQuery<T> extends BaseListQuery<T> {

    @Override
    protected void handleDataList(JSONArray array) {
        // Null arrays, entries that are not objects, null parsed items and items that
        // alreadyContainsItem reports present are skipped; BaseListQuery reports none present, so
        // duplicates are kept.
        if (null != array) {
            int count = array.length();

            for (int i = 0; i < count; ++i) {
                JSONObject jsonObject = array.optJSONObject(i);

                if (null != jsonObject) {
                    Object item = parseItem(jsonObject);

                    if (null != item && !alreadyContainsItem(item)) {
                        addToList(item);
                    }
                }
            }
        }
    }
}
