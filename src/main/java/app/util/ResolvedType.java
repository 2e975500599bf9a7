/*
 * A resolved type, which is not itself a node, with its arguments, declaration, nullability and
 * annotations; the make and replace methods return ResolvedType values for the nullable,
 * non-nullable or re-argumented variants.
 */
package app.util;

import com.google.devtools.ksp.symbol.Nullability;

import java.util.List;

public interface ResolvedType {


    List getArguments();

    Declaration getDeclaration();

    Nullability getNullability();

    boolean isError();

    boolean isMarkedNullable();

    kotlin.sequences.Sequence getAnnotations();

    ResolvedType makeNotNullable();

    ResolvedType makeNullable();

    ResolvedType replaceArguments(List typeArguments);

    boolean isNullable();
}
