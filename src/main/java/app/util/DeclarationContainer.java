/*
 * A node whose child declarations are exposed as a Kotlin sequence.
 */
package app.util;

public interface DeclarationContainer extends Node {

    kotlin.sequences.Sequence getDeclarations();
}
