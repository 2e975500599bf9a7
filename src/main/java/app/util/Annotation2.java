/*
 * One annotation node, giving its use-site target, its short name, its annotation type reference
 * and its argument list.
 */
package app.util;

import com.google.devtools.ksp.symbol.AnnotationUseSiteTarget;
import com.google.devtools.ksp.symbol.KSName;

import java.util.List;

public interface Annotation2 extends Node {

    AnnotationUseSiteTarget getUseSiteTarget();

    KSName getShortName();

    TypeReference getType();

    List getArguments();

}
