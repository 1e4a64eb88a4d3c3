package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the mappers of every module with
 * data-binding layouts. Only the ads library has them (the app has none of its own); the library
 * mapper brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.lw.internalmarkiting.DataBinderMapperImpl());
  }
}
