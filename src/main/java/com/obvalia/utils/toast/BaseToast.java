/*
 * Declares an abstract base type with no fields, methods or behavior.
 */
package com.obvalia.utils.toast;

public abstract class BaseToast {
}
