/*
 * An empty abstract base type with no fields or methods to inherit.
 */
package com.weldalor.utils.toast;

public abstract class ToastBase {

}
