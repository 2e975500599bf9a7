/*
 * A node that also exposes its annotations as a Kotlin sequence; the other members restate those
 * of Node.
 */
package app.util;

import com.google.devtools.ksp.symbol.Origin;

public interface Annotated extends Node {
    kotlin.sequences.Sequence getAnnotations();

    @Override
    Object accept(Visitor visitor, Object data);

    @Override
    NoInstance getLocation();

    @Override
    Origin getOrigin();

    @Override
    Node getParent();
}
