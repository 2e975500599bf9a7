package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it collects the app module's mapper and, through it,
 * every library module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rendavel.syvetor.DataBinderMapperImpl());
    }
}
