package collection.base;

import java.util.Collection;

import marker.CollectionMarker;

/**
 * 集合类的抽象基类
 *
 */
public abstract class CollectionBase implements Collection, CollectionMarker {
}
