/*
 * Holds a typed reference to the one id-bearing view of guide_with_draw_red_coin, its title
 * TextView, and offers inflate and bind factories that all end in ViewDataBinding. The subclass
 * supplies that view through the constructor, so textTitle is set once and never reassigned.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of guide_with_draw_red_coin.
 */
public abstract class GuideWithDrawRedCoinBinding extends ViewDataBinding {
  /**
   * Final and non-null; it is set only from the constructor argument, which the subclass takes
   * from its mapped view array.
   */
  @NonNull
  public final TextView textTitle;

  protected GuideWithDrawRedCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  @NonNull
  public static GuideWithDrawRedCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideWithDrawRedCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.guide_with_draw_red_coin through inflateInternal, which builds the tree
    // and returns the binding for its root; the generic argument types it as this class.
    return ViewDataBinding.<GuideWithDrawRedCoinBinding>inflateInternal(inflater, R.layout.guide_with_draw_red_coin, root, attachToRoot, component);
  }

  @NonNull
  public static GuideWithDrawRedCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideWithDrawRedCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideWithDrawRedCoinBinding>inflateInternal(inflater, R.layout.guide_with_draw_red_coin, null, false, component);
  }

  public static GuideWithDrawRedCoinBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one has been set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideWithDrawRedCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideWithDrawRedCoinBinding)bind(component, view, R.layout.guide_with_draw_red_coin);
  }
}
