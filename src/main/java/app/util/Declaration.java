package app.util;

import com.google.devtools.ksp.symbol.KSName;

import java.util.List;

/**
 * Its names are returned as KSName values, while the JVM name is a plain String.
 */
public interface Declaration extends ModifierListOwner, Annotated {

    Declaration getParentDeclaration();

    KSName getSimpleName();

    KSName getQualifiedName();

    KSName getPackageName();

    File2 getContainingFile();

    List getTypeParameters();

    String getJvmName();
}
