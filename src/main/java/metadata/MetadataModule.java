/*
 * Mutable holder for a Kotlin metadata module fragment: a list of classes that callers fill
 * through getClasses, a package set later, and one fragment extension per registered metadata
 * extension.
 */
package metadata;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.metadata.KmClass;
import kotlin.metadata.internal.extensions.KmModuleFragmentExtension;
import kotlin.metadata.internal.extensions.MetadataExtensions;
import kotlin.metadata.KmPackage;

public final class MetadataModule {
    private final List<KmClass> classes = new ArrayList();
    private final List<KmModuleFragmentExtension> extensions;
    private KmPackage pkg;

    /**
     * Builds one extension per entry in the library's extension registry, in registry order. The
     * size hint is the registry's size when it is a collection, otherwise 10.
     */
    public MetadataModule() {
        Iterable<MetadataExtensions> instances = MetadataExtensions.Companion.getINSTANCES$kotlin_metadata();
        ArrayList<KmModuleFragmentExtension> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(instances, 10));
        for (MetadataExtensions item : instances) {
            list.add(item.createModuleFragmentExtensions());
        }
        this.extensions = list;
    }

    /**
     * Returns the live list, so callers add classes to it directly.
     */
    public final List<KmClass> getClasses() {
        return this.classes;
    }

    public final List<KmModuleFragmentExtension> getExtensions$kotlin_metadata() {
        return this.extensions;
    }

    public final KmPackage getPkg() {
        return this.pkg;
    }

    public final void setPkg(KmPackage pkg) {
        this.pkg = pkg;
    }
}
