/*
 * Offers static factories returning a binding for R.layout.fragment_withdraw_red_packet, either by
 * inflating it through ViewDataBinding.inflateInternal or by attaching to an existing root through
 * ViewDataBinding.bind. The class declares no view fields. Overloads without a component forward
 * to the overloads that take one, using DataBindingUtil.getDefaultComponent(), so the layout id is
 * named in only the three terminal calls.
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
 * References to the id-bearing views of fragment_withdraw_red_packet.
 */
public abstract class FragmentWithdrawRedPacketBinding extends ViewDataBinding {
  /**
   * Hands component, root and observed-field count to ViewDataBinding; nothing else is stored.
   */
  protected FragmentWithdrawRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False returns it detached, with root's
    // layout parameters applied when root is not null.
    return ViewDataBinding.<FragmentWithdrawRedPacketBinding>inflateInternal(inflater, R.layout.fragment_withdraw_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentWithdrawRedPacketBinding>inflateInternal(inflater, R.layout.fragment_withdraw_red_packet, null, false, component);
  }

  public static FragmentWithdrawRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding to this type, which holds when the view is the root of
    // fragment_withdraw_red_packet.
    return (FragmentWithdrawRedPacketBinding)bind(component, view, R.layout.fragment_withdraw_red_packet);
  }
}
