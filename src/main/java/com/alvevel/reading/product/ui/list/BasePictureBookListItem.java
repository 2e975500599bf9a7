/*
 * Abstract base type that declares no fields, constructors or methods of its own.
 */
package com.alvevel.reading.product.ui.list;

public abstract class BasePictureBookListItem {
}
