/*
 * Holds the two id-bearing views of activity_little_video, an ImageView and a ViewPager2, plus
 * static factories that inflate the layout or wrap an inflated tree. Factories without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that fix the
 * layout id. The subclass passes both views through the protected constructor, after which the
 * final fields never change.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of activity_little_video.
 */
public abstract class ActivityLittleVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager2 littleVideoViewPager;

  /**
   * The parameters follow alphabetical field order, back and then littleVideoViewPager. A subclass
   * must keep this order, which differs from the layout's slot order.
   */
  protected ActivityLittleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ViewPager2 littleVideoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.littleVideoViewPager = littleVideoViewPager;
  }

  @NonNull
  public static ActivityLittleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must add the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLittleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the same tree.
    return ViewDataBinding.<ActivityLittleVideoBinding>inflateInternal(inflater, R.layout.activity_little_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLittleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLittleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the returned tree detached.
    return ViewDataBinding.<ActivityLittleVideoBinding>inflateInternal(inflater, R.layout.activity_little_video, null, false, component);
  }

  public static ActivityLittleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLittleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, which is cast to this
    // type.
    return (ActivityLittleVideoBinding)bind(component, view, R.layout.activity_little_video);
  }
}
