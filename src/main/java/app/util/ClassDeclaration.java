/*
 * A class declaration that also holds member declarations; createType builds a ResolvedType from a
 * type-argument list, and getStarProjectedType uses star projections.
 */
package app.util;

import com.google.devtools.ksp.symbol.ClassKind;

import java.util.List;

public interface ClassDeclaration extends Declaration, DeclarationContainer  {

    ClassKind getClassKind();

    FunctionDeclaration getPrimaryConstructor();

    kotlin.sequences.Sequence getSuperTypes();

    boolean isCompanionObject();

    ResolvedType createType(List list);

    ResolvedType getStarProjectedType();
}
