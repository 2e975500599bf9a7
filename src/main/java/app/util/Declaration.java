package app.util;

import java.util.List;

/**
 * Its names are returned as EndPageFragment values, while the JVM name is a plain String.
 */
public interface Declaration extends ModifierListOwner, Annotated {

    Declaration getParentDeclaration();

    EndPageFragment getSimpleName();

    EndPageFragment getQualifiedName();

    EndPageFragment getPackageName();

    File2 getContainingFile();

    List getTypeParameters();

    String getJvmName();
}
