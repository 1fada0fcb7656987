package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads, as the data binding compiler generates it: it
 * hands on to the app module's mapper, which chains the mappers of every module it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telneria.xxp.DataBinderMapperImpl());
    }
}
