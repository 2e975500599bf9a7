/*
 * A type argument with its variance and its type reference; the other members restate those of
 * Annotated and Node with concrete return types.
 */
package app.util;

import com.google.devtools.ksp.symbol.Origin;
import com.google.devtools.ksp.symbol.Variance;

public interface TypeArgument extends Annotated  {

    @Override
    Node getParent();

    @Override
    Origin getOrigin();

    @Override
    NoInstance getLocation();

    Variance getVariance();

    TypeReference getType();

    @Override
    kotlin.sequences.Sequence getAnnotations();

    @Override
    Object accept(Visitor visitor, Object data);

}
