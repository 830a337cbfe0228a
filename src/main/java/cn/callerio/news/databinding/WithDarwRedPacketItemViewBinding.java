/*
 * Binds the with_darw_red_packet_item_view layout and exposes its two id-bearing TextViews,
 * tvMoney and tvMoneySub, as final fields. The inflate overloads inflate the layout and return its
 * binding, and the bind overloads wrap an existing root. The overloads without a component pass
 * DataBindingUtil's default component, and all of them reach ViewDataBinding, which builds the
 * concrete subclass. That subclass locates both views and hands them to the protected constructor,
 * which sets each field exactly once.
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
 * References to the id-bearing views of with_darw_red_packet_item_view.
 */
public abstract class WithDarwRedPacketItemViewBinding extends ViewDataBinding {
  /**
   * Set from slot 1 of the mapped views; tvMoneySub comes from slot 2.
   */
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneySub;

  /**
   * Both view arguments share the TextView type, so swapping their order would compile yet bind
   * each field to the other view.
   */
  protected WithDarwRedPacketItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMoney, TextView tvMoneySub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvMoneySub = tvMoneySub;
  }

  @NonNull
  public static WithDarwRedPacketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only takes the parent's layout parameters and is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDarwRedPacketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithDarwRedPacketItemViewBinding>inflateInternal(inflater, R.layout.with_darw_red_packet_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static WithDarwRedPacketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDarwRedPacketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached, with no layout parameters from a
    // container.
    return ViewDataBinding.<WithDarwRedPacketItemViewBinding>inflateInternal(inflater, R.layout.with_darw_red_packet_item_view, null, false, component);
  }

  public static WithDarwRedPacketItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithDarwRedPacketItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view should be the root of
    // with_darw_red_packet_item_view.
    return (WithDarwRedPacketItemViewBinding)bind(component, view, R.layout.with_darw_red_packet_item_view);
  }
}
