/*
 * Enum with a single constant, BindSucc, for a bind event.
 */
package com.obvalia.web;

public enum WXBindOperator$BindEvent {
    BindSucc
}
