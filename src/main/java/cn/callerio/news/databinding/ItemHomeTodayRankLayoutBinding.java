/*
 * Declares the binding type for item_home_today_rank_layout, which exposes no child view fields,
 * along with static factories. Each overload without a component argument delegates to a
 * deprecated twin, passing DataBindingUtil's default component. The twins ask ViewDataBinding to
 * inflate R.layout.item_home_today_rank_layout or to bind an existing view, and return the
 * concrete binding it creates.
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
 * References to the id-bearing views of item_home_today_rank_layout.
 */
public abstract class ItemHomeTodayRankLayoutBinding extends ViewDataBinding {
  /**
   * Subclass-only constructor; the local field count is handed to the base class as is.
   */
  protected ItemHomeTodayRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeTodayRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTodayRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemHomeTodayRankLayoutBinding>inflateInternal(inflater, R.layout.item_home_today_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTodayRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTodayRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the view is returned detached.
    return ViewDataBinding.<ItemHomeTodayRankLayoutBinding>inflateInternal(inflater, R.layout.item_home_today_rank_layout, null, false, component);
  }

  public static ItemHomeTodayRankLayoutBinding bind(@NonNull View view) {
    // The view must already be inflated from item_home_today_rank_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTodayRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static bind whose first argument is the component, then casts the
    // result, so the view must come from this layout.
    return (ItemHomeTodayRankLayoutBinding)bind(component, view, R.layout.item_home_today_rank_layout);
  }
}
