package app.util;

/**
 * A declaration with a name and a Kotlin Sequence of bounds.
 */
public interface TypeParameter extends Declaration {

    EndPageFragment getName();

    kotlin.sequences.Sequence getBounds();
}
