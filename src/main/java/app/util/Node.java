/*
 * Base node type giving a location, a parent, an origin and visitor dispatch through accept.
 */
package app.util;

import com.google.devtools.ksp.symbol.Origin;

public interface Node {
    NoInstance getLocation();

    Node getParent();

    Origin getOrigin();

    public <D, R> R accept(Visitor visitor, D data);
}
