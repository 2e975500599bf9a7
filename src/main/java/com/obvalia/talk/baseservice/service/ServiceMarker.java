/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.obvalia.talk.baseservice.service;

public interface ServiceMarker {
}
