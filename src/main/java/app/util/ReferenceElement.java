/*
 * Marker node for the element that a type reference points to; subtypes name the kinds.
 */
package app.util;

public interface ReferenceElement extends Node {

}
