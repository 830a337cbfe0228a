/*
 * Offers static factories that inflate or bind the red packet user image layout and return this
 * typed binding, which declares no view fields. Calls without a component get DataBindingUtil's
 * default one and pass through to the deprecated overloads, which give the layout's resource id to
 * inflateInternal or ViewDataBinding.bind.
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
 * References to the id-bearing views of fragment_new_red_packet_user_img.
 */
public abstract class FragmentNewRedPacketUserImgBinding extends ViewDataBinding {
  /**
   * Forwards component, root and observed-field count to ViewDataBinding; subclasses decide the
   * count, and the one in this package uses 0.
   */
  protected FragmentNewRedPacketUserImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewRedPacketUserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRedPacketUserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are placed under root; when false root serves only
    // for layout params, and null gives none.
    return ViewDataBinding.<FragmentNewRedPacketUserImgBinding>inflateInternal(inflater, R.layout.fragment_new_red_packet_user_img, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewRedPacketUserImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRedPacketUserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return ViewDataBinding.<FragmentNewRedPacketUserImgBinding>inflateInternal(inflater, R.layout.fragment_new_red_packet_user_img, null, false, component);
  }

  public static FragmentNewRedPacketUserImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewRedPacketUserImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewRedPacketUserImgBinding)bind(component, view, R.layout.fragment_new_red_packet_user_img);
  }
}
