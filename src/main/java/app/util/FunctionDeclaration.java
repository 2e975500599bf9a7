/*
 * A function declaration with parameters, a return type and an owner; bindWith gives its
 * KSFunction view for a receiver type.
 */
package app.util;

import com.google.devtools.ksp.symbol.KSFunction;

import java.util.List;

public interface FunctionDeclaration extends Declaration, DeclarationContainer {

    List getParameters();

    TypeReference getReturnType();

    KSFunction bindWith(ResolvedType receiverType);

    Declaration getOwner();

    boolean isAbstract();
}
