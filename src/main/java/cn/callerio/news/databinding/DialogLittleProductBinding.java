/*
 * Gives typed access to two id-bearing views of the dialog_little_product layout: a RecyclerView
 * for the list and a MultipleStatusView from the app's own widget package. Static inflate
 * overloads create the layout, and bind overloads wrap an existing view. Every path goes to the
 * data binding library with this layout's id, and the library constructs the concrete subclass
 * with both views already found. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;

/**
 * References to the id-bearing views of dialog_little_product.
 */
public abstract class DialogLittleProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Stores both views in final fields after the base class records the root, so callers can set an
   * adapter or switch status states without further lookups.
   */
  protected DialogLittleProductBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @NonNull
  public static DialogLittleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLittleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLittleProductBinding>inflateInternal(inflater, R.layout.dialog_little_product, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLittleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLittleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach false, leaving placement to the caller.
    return ViewDataBinding.<DialogLittleProductBinding>inflateInternal(inflater, R.layout.dialog_little_product, null, false, component);
  }

  public static DialogLittleProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLittleProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Has the library bind the view against this layout's id and casts the result to this type.
    return (DialogLittleProductBinding)bind(component, view, R.layout.dialog_little_product);
  }
}
