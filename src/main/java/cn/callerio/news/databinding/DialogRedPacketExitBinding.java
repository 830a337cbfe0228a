/*
 * Gives typed access to the ten id-bearing views of the dialog_red_packet_exit layout and the ways
 * to create or attach a binding for it. The constructor stores each view in a final field. The
 * inflate overloads inflate R.layout.dialog_red_packet_exit through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already holds that layout.
 * Overloads without a component argument delegate with DataBindingUtil.getDefaultComponent(),
 * while those taking one are marked deprecated.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_red_packet_exit.
 */
public abstract class DialogRedPacketExitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnWithDraw;

  @NonNull
  public final TextView btnWithDrawClose;

  @NonNull
  public final ImageView homeExitTitle;

  @NonNull
  public final ImageView imgHeaderLeftLabel;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textMoneyOne;

  @NonNull
  public final TextView textMoneyThird;

  @NonNull
  public final TextView textMoneyTwo;

  /**
   * Parameters run in field order, with textMoneyThird before textMoneyTwo, so the subclass must
   * pass the matching slots in that order, for example slot 7 and then slot 6.
   */
  protected DialogRedPacketExitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView btnWithDraw, TextView btnWithDrawClose, ImageView homeExitTitle, ImageView imgHeaderLeftLabel, ImageView imgRight, LottieAnimationView lottieView, TextView textMoneyOne, TextView textMoneyThird, TextView textMoneyTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWithDraw = btnWithDraw;
    this.btnWithDrawClose = btnWithDrawClose;
    this.homeExitTitle = homeExitTitle;
    this.imgHeaderLeftLabel = imgHeaderLeftLabel;
    this.imgRight = imgRight;
    this.lottieView = lottieView;
    this.textMoneyOne = textMoneyOne;
    this.textMoneyThird = textMoneyThird;
    this.textMoneyTwo = textMoneyTwo;
  }

  /**
   * When attachToRoot is true, the views are added to root; a non-null root also supplies the
   * layout parameters for the inflated root.
   */
  @NonNull
  public static DialogRedPacketExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedPacketExitBinding>inflateInternal(inflater, R.layout.dialog_red_packet_exit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, which leaves the caller to place the root
   * view.
   */
  @NonNull
  public static DialogRedPacketExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedPacketExitBinding>inflateInternal(inflater, R.layout.dialog_red_packet_exit, null, false, component);
  }

  /**
   * Expects the root view of an already inflated dialog_red_packet_exit layout.
   */
  public static DialogRedPacketExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedPacketExitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedPacketExitBinding)bind(component, view, R.layout.dialog_red_packet_exit);
  }
}
