/*
 * Exposes the LottieAnimationView of dialog_browse_red_packet as a typed field and provides two
 * ways to get it: inflating the layout fresh or binding to an existing root view. The
 * default-component overloads delegate to the deprecated ones that take an explicit component, and
 * those hand the layout id to ViewDataBinding.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_browse_red_packet.
 */
public abstract class DialogBrowseRedPacketBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass finds under R.id.lottie.
   */
  @NonNull
  public final LottieAnimationView lottie;

  protected DialogBrowseRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
  }

  @NonNull
  public static DialogBrowseRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given and attachToRoot is true, the inflated tree is added to root before the
   * binding is returned; otherwise it stays detached.
   */
  @NonNull
  @Deprecated
  public static DialogBrowseRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBrowseRedPacketBinding>inflateInternal(inflater, R.layout.dialog_browse_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrowseRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowseRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBrowseRedPacketBinding>inflateInternal(inflater, R.layout.dialog_browse_red_packet, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_browse_red_packet instead of creating new views.
   */
  public static DialogBrowseRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowseRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBrowseRedPacketBinding)bind(component, view, R.layout.dialog_browse_red_packet);
  }
}
