/*
 * An empty abstract base type for dialogs, with no members or behavior.
 */
package com.obvalia.baselogic.popup.dialog;

public abstract class DialogBase {
}
