/*
 * Binding type for fragment_update_dialog that declares no view fields. Static factories inflate
 * the layout or bind an existing root view. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated component-taking ones, which call
 * ViewDataBinding with the fixed layout id.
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
 * References to the id-bearing views of fragment_update_dialog.
 */
public abstract class FragmentUpdateDialogBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The int is the count of observed local fields.
   */
  protected FragmentUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateDialogBinding>inflateInternal(inflater, R.layout.fragment_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the view to a hierarchy.
    return ViewDataBinding.<FragmentUpdateDialogBinding>inflateInternal(inflater, R.layout.fragment_update_dialog, null, false, component);
  }

  public static FragmentUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_update_dialog. The cast narrows the binding found for
    // it.
    return (FragmentUpdateDialogBinding)bind(component, view, R.layout.fragment_update_dialog);
  }
}
