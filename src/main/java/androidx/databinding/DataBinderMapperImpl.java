package androidx.databinding;

/**
 * The app's root binder mapper, which DataBindingUtil loads by this name: it holds the mapper of
 * the module that has data-binding layouts (com.midezo.deviceinfo), which brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper, no layout of that module gets a generated binding.
    addMapper(new com.midezo.deviceinfo.DataBinderMapperImpl());
  }
}
