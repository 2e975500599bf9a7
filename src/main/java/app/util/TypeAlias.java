/*
 * A type alias declaration whose getType gives the aliased type reference.
 */
package app.util;

public interface TypeAlias extends Declaration {

    TypeReference getType();
}
