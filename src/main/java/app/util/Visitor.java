/*
 * Callback interface for walking the node tree: a node's accept receives a Visitor together with a
 * data object, and each visit method takes the node and that data and returns an Object result.
 * There is one method per node kind, from the generic Node and Annotated forms down to files,
 * classes, functions, properties and arguments. An implementation has to supply every method, so
 * adding a method here requires changing each implementing class.
 */
package app.util;

import com.google.devtools.ksp.symbol.KSCallableReference;
import com.google.devtools.ksp.symbol.KSClassifierReference;
import com.google.devtools.ksp.symbol.KSDefNonNullReference;
import com.google.devtools.ksp.symbol.KSPropertyGetter;

public interface Visitor {

    Object visitNode(Node node, Object data);

    Object visitAnnotated(Annotated node, Object data);

    Object visitAnnotation(Annotation2 node, Object data);

    Object visitTypeReference(TypeReference node, Object data);

    /**
     * Def-non-null, classifier and callable references use the library's KS types, while
     * parenthesized and dynamic references use the local interfaces.
     */
    Object visitDefNonNullReference(KSDefNonNullReference node, Object data);

    Object visitParenthesizedReference(ParenthesizedReference node, Object data);

    Object visitDynamicReference(DynamicReference node, Object data);

    Object visitClassifierReference(KSClassifierReference node, Object data);

    Object visitCallableReference(KSCallableReference node, Object data);

    Object visitReferenceElement(ReferenceElement node, Object data);

    Object visitDeclarationContainer(DeclarationContainer node, Object data);

    Object visitModifierListOwner(ModifierListOwner node, Object data);

    Object visitDeclaration(Declaration node, Object data);

    Object visitTypeParameter(TypeParameter node, Object data);

    Object visitTypeArgument(TypeArgument node, Object data);

    Object visitValueParameter(ValueParameter node, Object data);

    Object visitFile(File2 node, Object data);

    Object visitClassDeclaration(ClassDeclaration node, Object data);

    Object visitFunctionDeclaration(FunctionDeclaration node, Object data);

    Object visitPropertyAccessor(PropertyAccessor node, Object data);

    /**
     * Getters are typed with the library's KSPropertyGetter, whereas setters use the local
     * PropertySetter.
     */
    Object visitPropertyGetter(KSPropertyGetter node, Object data);

    Object visitPropertySetter(PropertySetter node, Object data);

    Object visitPropertyDeclaration(PropertyDeclaration node, Object data);

    Object visitTypeAlias(TypeAlias node, Object data);

    Object visitValueArgument(ValueArgument node, Object data);
}
