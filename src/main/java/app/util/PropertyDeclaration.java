package app.util;

/**
 * It exposes the getter, setter, mutability and any overridden property.
 */
public interface PropertyDeclaration extends Declaration {

    TypeReference getType();

    PropertyGetter getGetter();

    PropertySetter getSetter();

    boolean isMutable();

    PropertyDeclaration getOverriddenProperty();
}
