/*
 * Binding type for dialog_market_reward_task_download, which exposes no child views as fields. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with this layout's id, and
 * the bind overloads wrap a view that is already inflated. Each overload without a component uses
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
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_market_reward_task_download.
 */
public abstract class DialogMarketRewardTaskDownloadBinding extends ViewDataBinding {
  /**
   * Nothing needs storing beyond what the base class keeps, so the arguments pass straight
   * through.
   */
  protected DialogMarketRewardTaskDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMarketRewardTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketRewardTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root. The binding is
    // returned either way.
    return ViewDataBinding.<DialogMarketRewardTaskDownloadBinding>inflateInternal(inflater, R.layout.dialog_market_reward_task_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarketRewardTaskDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketRewardTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMarketRewardTaskDownloadBinding>inflateInternal(inflater, R.layout.dialog_market_reward_task_download, null, false, component);
  }

  public static DialogMarketRewardTaskDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarketRewardTaskDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this type.
    return (DialogMarketRewardTaskDownloadBinding)bind(component, view, R.layout.dialog_market_reward_task_download);
  }
}
