/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.obvalia.network;

public abstract class BaseNetworkTask {
}
