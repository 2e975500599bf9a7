/*
 * A property declaration with its type reference, its getter and setter, its mutability and the
 * property it overrides.
 */
package app.util;

import com.google.devtools.ksp.symbol.KSPropertyGetter;

public interface PropertyDeclaration extends Declaration {

    TypeReference getType();

    KSPropertyGetter getGetter();

    PropertySetter getSetter();

    boolean isMutable();

    PropertyDeclaration getOverriddenProperty();
}
