/*
 * A type parameter declaration with its name and its bounds as a sequence.
 */
package app.util;

import com.google.devtools.ksp.symbol.KSName;

public interface TypeParameter extends Declaration {

    KSName getName();

    kotlin.sequences.Sequence getBounds();
}
