/*
 * Registers the app module's mapper at construction, making it the one entry this merged mapper
 * starts from.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name; it merges the app's mapper, which in
 * turn collects the lib, base and library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teldavia.wifiup.DataBinderMapperImpl());
  }
}
