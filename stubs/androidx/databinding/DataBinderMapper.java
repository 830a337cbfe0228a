package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding for a layout id. Each module that has binding layouts provides one.
 */
public abstract class DataBinderMapper {
  /**
   * Returns the binding for the root view of layoutId, or null if this mapper does not know the
   * layout.
   */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /**
   * Same as above for a layout whose root is a merge, inflated into several views.
   */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId);

  /**
   * Returns the layout id for a root tag such as "layout/name_0", or 0 if it is unknown.
   */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /**
   * The mappers of the libraries this one depends on.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
