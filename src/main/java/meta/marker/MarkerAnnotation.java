/*
 * Declares an annotation without elements, which holds a nested annotation type that also has no
 * elements.
 */
package meta.marker;

public @interface MarkerAnnotation {
    @interface InnerMarker {
    }
}
