/*
 * A marker reference element with no members of its own.
 */
package app.util;

public interface ParenthesizedReference extends ReferenceElement {

}
