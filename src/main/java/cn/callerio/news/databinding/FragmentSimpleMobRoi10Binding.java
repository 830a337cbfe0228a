/*
 * Binding type for fragment_simple_mob_roi_10 that declares no view fields. Its static factories
 * either inflate the layout or wrap an existing root view. The overloads without a component
 * delegate with DataBindingUtil's default component to the deprecated component-taking ones, which
 * call ViewDataBinding directly.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of fragment_simple_mob_roi_10.
 */
public abstract class FragmentSimpleMobRoi10Binding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The int is the count of observed local fields.
   */
  protected FragmentSimpleMobRoi10Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSimpleMobRoi10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleMobRoi10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleMobRoi10Binding>inflateInternal(inflater, R.layout.fragment_simple_mob_roi_10, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimpleMobRoi10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleMobRoi10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached and with no parent, so the root's layout attributes have no parent to
    // apply to until the caller attaches the view.
    return ViewDataBinding.<FragmentSimpleMobRoi10Binding>inflateInternal(inflater, R.layout.fragment_simple_mob_roi_10, null, false, component);
  }

  public static FragmentSimpleMobRoi10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimpleMobRoi10Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast narrows the binding returned for its
    // layout id.
    return (FragmentSimpleMobRoi10Binding)bind(component, view, R.layout.fragment_simple_mob_roi_10);
  }
}
