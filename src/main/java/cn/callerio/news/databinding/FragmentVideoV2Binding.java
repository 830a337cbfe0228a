/*
 * Exposes the tab strip, channel row, add-category icon and pager of the second video layout as
 * final fields, set once by a protected constructor. Static factories build the binding either by
 * inflating R.layout.fragment_video_v2 through ViewDataBinding.inflateInternal or by attaching to
 * an existing view through ViewDataBinding.bind. Overloads without a component argument forward to
 * the ones with it, supplying DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.magicindicator.MagicIndicator;

/**
 * References to the id-bearing views of fragment_video_v2.
 */
public abstract class FragmentVideoV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddCategory;

  @NonNull
  public final LinearLayout llChannelAll;

  @NonNull
  public final MagicIndicator rlTabLayout;

  @NonNull
  public final ViewPager2 vpPager;

  /**
   * Takes the four views in alphabetical field order. The caller must match this order, because
   * the two LinearLayout-compatible slots are not checked against each other.
   */
  protected FragmentVideoV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddCategory, LinearLayout llChannelAll, MagicIndicator rlTabLayout, ViewPager2 vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddCategory = ivAddCategory;
    this.llChannelAll = llChannelAll;
    this.rlTabLayout = rlTabLayout;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only shapes
    // the layout parameters.
    return ViewDataBinding.<FragmentVideoV2Binding>inflateInternal(inflater, R.layout.fragment_video_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and nothing is attached, so the caller places getRoot() into a container
    // itself.
    return ViewDataBinding.<FragmentVideoV2Binding>inflateInternal(inflater, R.layout.fragment_video_v2, null, false, component);
  }

  public static FragmentVideoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_video_v2, then
    // narrows it to this type.
    return (FragmentVideoV2Binding)bind(component, view, R.layout.fragment_video_v2);
  }
}
