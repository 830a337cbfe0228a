/*
 * Provides entry points for creating or attaching a binding for the
 * dialog_red_packet_sign_tomorrow layout, which exposes no view fields. The inflate overloads
 * inflate R.layout.dialog_red_packet_sign_tomorrow through ViewDataBinding.inflateInternal. The
 * bind overloads wrap an existing root view. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take a component.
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
 * References to the id-bearing views of dialog_red_packet_sign_tomorrow.
 */
public abstract class DialogRedPacketSignTomorrowBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; DialogRedPacketSignTomorrowBindingImpl passes 0 as the local
   * field count because it watches no observables.
   */
  protected DialogRedPacketSignTomorrowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the views are added to root; a non-null root also supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static DialogRedPacketSignTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketSignTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedPacketSignTomorrowBinding>inflateInternal(inflater, R.layout.dialog_red_packet_sign_tomorrow, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller places the root view itself.
   */
  @NonNull
  public static DialogRedPacketSignTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketSignTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedPacketSignTomorrowBinding>inflateInternal(inflater, R.layout.dialog_red_packet_sign_tomorrow, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_red_packet_sign_tomorrow layout.
   */
  public static DialogRedPacketSignTomorrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedPacketSignTomorrowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedPacketSignTomorrowBinding)bind(component, view, R.layout.dialog_red_packet_sign_tomorrow);
  }
}
