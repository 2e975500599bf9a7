/*
 * Declares an abstract class with no members, adding no state or behavior.
 */
package com.alvevel.reading.product.ui.list;

public abstract class PictureBookListBase {
}
