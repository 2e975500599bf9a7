/*
 * An empty abstract class: it declares no fields or methods.
 */
package com.obvalia.baselogic.country;

public abstract class CountryBase {
}
