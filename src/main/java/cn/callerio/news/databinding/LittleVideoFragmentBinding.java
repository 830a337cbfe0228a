/*
 * Gives typed, final references to four views of little_video_fragment and the static ways to get
 * an instance. Each inflate overload ends in inflateInternal with that layout id, and bind wraps a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * one. A subclass supplies the views through the protected constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;
import cn.callerio.news.ui.littlevideo.LittleVideoRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * References to the id-bearing views of little_video_fragment.
 */
public abstract class LittleVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 littleVideoViewPager;

  @NonNull
  public final LittleVideoRefreshHeader pullRefreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  protected LittleVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 littleVideoViewPager, LittleVideoRefreshHeader pullRefreshHeader, SmartRefreshLayout refreshLayout, MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.littleVideoViewPager = littleVideoViewPager;
    this.pullRefreshHeader = pullRefreshHeader;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @NonNull
  public static LittleVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LittleVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LittleVideoFragmentBinding>inflateInternal(inflater, R.layout.little_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LittleVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LittleVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no container layout parameters and is attached nowhere.
    return ViewDataBinding.<LittleVideoFragmentBinding>inflateInternal(inflater, R.layout.little_video_fragment, null, false, component);
  }

  public static LittleVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LittleVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, so view should be the root of this layout.
    return (LittleVideoFragmentBinding)bind(component, view, R.layout.little_video_fragment);
  }
}
