/*
 * Supplies a string tag identifying an item by its URI.
 */
package com.obvalia.talk.baseui.utils.voice;

public interface UriTagProvider {
    String getUriTag();
}
