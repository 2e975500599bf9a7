/*
 * A type reference node holding a reference element and modifiers; resolve produces the
 * ResolvedType, and the remaining members restate inherited ones.
 */
package app.util;

import com.google.devtools.ksp.symbol.Origin;

import java.util.Set;

public interface TypeReference extends Annotated, ModifierListOwner {

    @Override
    NoInstance getLocation();

    @Override
    Node getParent();

    @Override
    Origin getOrigin();

    @Override
    Set getModifiers();

    ReferenceElement getElement();

    @Override
    kotlin.sequences.Sequence getAnnotations();

    @Override
    Object accept(Visitor visitor, Object data);

    public abstract ResolvedType resolve();
}
