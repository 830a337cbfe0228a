/*
 * Supplies typed factories for R.layout.dialog_newcomer_share_guide_v2 and a type callers can
 * hold. The layout has no id-bearing views, so no view fields are declared. The inflate overloads
 * pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() is
 * passed instead. DialogNewcomerShareGuideV2BindingImpl supplies the concrete pending-rebind
 * handling.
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
 * References to the id-bearing views of dialog_newcomer_share_guide_v2.
 */
public abstract class DialogNewcomerShareGuideV2Binding extends ViewDataBinding {
  /**
   * The subclass passes 0 as _localFieldCount, so no observable fields are watched.
   */
  protected DialogNewcomerShareGuideV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewcomerShareGuideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in only the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerShareGuideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the new tree becomes a child of root.
    return ViewDataBinding.<DialogNewcomerShareGuideV2Binding>inflateInternal(inflater, R.layout.dialog_newcomer_share_guide_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerShareGuideV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerShareGuideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout parameters unresolved.
    return ViewDataBinding.<DialogNewcomerShareGuideV2Binding>inflateInternal(inflater, R.layout.dialog_newcomer_share_guide_v2, null, false, component);
  }

  public static DialogNewcomerShareGuideV2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one set as a dialog's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerShareGuideV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type after the lookup by layout id.
    return (DialogNewcomerShareGuideV2Binding)bind(component, view, R.layout.dialog_newcomer_share_guide_v2);
  }
}
