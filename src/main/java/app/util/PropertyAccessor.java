/*
 * An accessor node with annotations and modifiers that links back to its property.
 */
package app.util;

public interface PropertyAccessor extends DeclarationContainer, Annotated, ModifierListOwner {

    PropertyDeclaration getProperty();
}
