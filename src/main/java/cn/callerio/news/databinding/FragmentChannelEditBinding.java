/*
 * Gives fragment_channel_edit a typed binding that is obtained in one of two ways: by inflating
 * the layout through an inflate overload, or by attaching to an already inflated view with bind.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent(). They
 * then forward to the deprecated overloads that accept one, and those call into ViewDataBinding
 * with R.layout.fragment_channel_edit.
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
 * References to the id-bearing views of fragment_channel_edit.
 */
public abstract class FragmentChannelEditBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so subclasses pass only the component, the root view and the count of
   * observed fields straight to ViewDataBinding.
   */
  protected FragmentChannelEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelEditBinding>inflateInternal(inflater, R.layout.fragment_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and no parent
    // layout parameters are applied to it.
    return ViewDataBinding.<FragmentChannelEditBinding>inflateInternal(inflater, R.layout.fragment_channel_edit, null, false, component);
  }

  public static FragmentChannelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelEditBinding)bind(component, view, R.layout.fragment_channel_edit);
  }
}
