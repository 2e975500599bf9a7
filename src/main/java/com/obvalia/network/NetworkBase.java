/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.obvalia.network;

public abstract class NetworkBase {
}
