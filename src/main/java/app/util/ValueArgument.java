/*
 * An annotated argument node whose value is returned as an untyped Object.
 */
package app.util;

public interface ValueArgument extends Annotated {
    Object getValue();
}
