/*
 * A node carrying a set of modifiers; its other members restate those of Node, with accept taking
 * and returning Object.
 */
package app.util;

import com.google.devtools.ksp.symbol.Modifier;
import com.google.devtools.ksp.symbol.Origin;

import java.util.Set;

public interface ModifierListOwner extends Node {

    public Set<Modifier> getModifiers();

    @Override
    Object accept(Visitor visitor, Object data);

    @Override
    NoInstance getLocation();

    @Override
    Origin getOrigin();

    @Override
    Node getParent();
}
