/*
 * Wraps the favorite_activity layout in a typed binding that exposes no child views, because none
 * carries an id. The inflate overloads delegate to ViewDataBinding.inflateInternal and the bind
 * overloads to ViewDataBinding.bind, both with R.layout.favorite_activity. When no component is
 * given, DataBindingUtil.getDefaultComponent() is used.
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
 * References to the id-bearing views of favorite_activity.
 */
public abstract class FavoriteActivityBinding extends ViewDataBinding {
  /**
   * Forwards everything to ViewDataBinding; there are no view fields to set.
   */
  protected FavoriteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteActivityBinding>inflateInternal(inflater, R.layout.favorite_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attachment.
    return ViewDataBinding.<FavoriteActivityBinding>inflateInternal(inflater, R.layout.favorite_activity, null, false, component);
  }

  public static FavoriteActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root inflated from favorite_activity.
    return (FavoriteActivityBinding)bind(component, view, R.layout.favorite_activity);
  }
}
