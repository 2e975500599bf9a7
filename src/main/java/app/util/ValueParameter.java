/*
 * An annotated parameter node exposing its type reference and its parent node.
 */
package app.util;

public interface ValueParameter extends Annotated {

    TypeReference getType();

    @Override
    Node getParent();
}
