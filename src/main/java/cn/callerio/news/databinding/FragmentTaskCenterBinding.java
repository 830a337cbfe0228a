/*
 * Holds typed, non-null references to the views of the fragment_task_center layout: a FrameLayout,
 * a FloatWindowContainer, a RecyclerView and a SmartRefreshLayout. An inflate overload builds the
 * view tree from that layout, and bind wraps a tree already inflated from it. Both routes go
 * through ViewDataBinding, which returns a concrete subclass that fills the fields once in its
 * constructor. The overloads without a component argument only add DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.window.impl.FloatWindowContainer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ceilingHeaderViewContainer;

  @NonNull
  public final FloatWindowContainer floatWindowContainer;

  @NonNull
  public final RecyclerView taskcenterRecyclerView;

  @NonNull
  public final SmartRefreshLayout taskcenterRefreshLayout;

  /**
   * Each reference is final and assigned only here, so it names the same view for the whole life
   * of the binding; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ceilingHeaderViewContainer, FloatWindowContainer floatWindowContainer,
      RecyclerView taskcenterRecyclerView, SmartRefreshLayout taskcenterRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceilingHeaderViewContainer = ceilingHeaderViewContainer;
    this.floatWindowContainer = floatWindowContainer;
    this.taskcenterRecyclerView = taskcenterRecyclerView;
    this.taskcenterRefreshLayout = taskcenterRefreshLayout;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and the caller must add the view itself.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // taken from a container.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, null, false, component);
  }

  public static FragmentTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_task_center inflation for this cast to hold.
    return (FragmentTaskCenterBinding)bind(component, view, R.layout.fragment_task_center);
  }
}
