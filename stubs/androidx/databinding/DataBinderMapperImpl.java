package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper and, through it, its dependencies. The app's
 * mapper is loaded by name, so this class compiles even while that one is left out of the build.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String APP_MAPPER = "cn.callerio.news.DataBinderMapperImpl";

  DataBinderMapperImpl() {
    try {
      addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
    }
  }
}
