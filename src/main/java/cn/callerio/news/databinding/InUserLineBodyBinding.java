/*
 * Declares the typed view handles of the in_user_line_body layout, a title, a grid list and the
 * root container, plus static entry points to inflate or bind it. Overloads without a component
 * argument pass the default component on to their deprecated counterparts, which call into
 * ViewDataBinding; the concrete subclass fills the final fields through the protected constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.view.gridpager.GridRecyclerView;

public abstract class InUserLineBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flAction;

  @NonNull
  public final GridRecyclerView gridviewpager;

  @NonNull
  public final TextView textTitle;

  /**
   * Each view handle is stored once here; flAction is the layout's root container.
   */
  protected InUserLineBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flAction, GridRecyclerView gridviewpager, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAction = flAction;
    this.gridviewpager = gridviewpager;
    this.textTitle = textTitle;
  }

  @NonNull
  public static InUserLineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InUserLineBodyBinding>inflateInternal(inflater, R.layout.in_user_line_body, root, attachToRoot, component);
  }

  @NonNull
  public static InUserLineBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and gets no container layout
    // params.
    return ViewDataBinding.<InUserLineBodyBinding>inflateInternal(inflater, R.layout.in_user_line_body, null, false, component);
  }

  public static InUserLineBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserLineBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from in_user_line_body; the cast relies on the binder for that
    // layout id producing this type.
    return (InUserLineBodyBinding)bind(component, view, R.layout.in_user_line_body);
  }
}
