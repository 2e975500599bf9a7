package collection.base;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * 集合类的抽象基类
 *
 */
public abstract class CollectionBase implements Collection, KMappedMarker {
}
