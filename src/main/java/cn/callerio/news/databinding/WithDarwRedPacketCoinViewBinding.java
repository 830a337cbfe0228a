/*
 * Binds the with_darw_red_packet_coin_view layout and exposes its thirteen id-bearing views as
 * final fields. The inflate overloads inflate the layout and the bind overloads wrap an existing
 * root. Both go through ViewDataBinding, which constructs the concrete subclass, and the overloads
 * without a component pass DataBindingUtil's default one. The subclass finds each view in the
 * inflated tree and hands it to the protected constructor, so the fields are set once and never
 * reassigned. Callers use the fields directly, for example setting text on textMoney or filling
 * rcy with an adapter.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of with_darw_red_packet_coin_view.
 */
public abstract class WithDarwRedPacketCoinViewBinding extends ViewDataBinding {
  /**
   * Each field is filled from the slot mapBindings gave its id; imgArrow, for instance, comes from
   * slot 10.
   */
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgRule;

  @NonNull
  public final LottieAnimationView lottieAction;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final LinearLayout tab;

  /**
   * Several TextView fields share one type, so a swap in constructor argument order would compile
   * but bind the wrong view.
   */
  @NonNull
  public final TextView textFirstExtra;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textMoneyFlag;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTabLeft;

  @NonNull
  public final TextView textTabRight;

  @NonNull
  public final ImageView withDrawLogo;

  @NonNull
  public final TextView withDrawNotice;

  /**
   * Arguments follow field order, not slot order: imgArrow is bindings[10] while imgRule is
   * bindings[3].
   */
  protected WithDarwRedPacketCoinViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, ImageView imgRule, LottieAnimationView lottieAction, RecyclerView rcy, LinearLayout tab, TextView textFirstExtra, TextView textMoney, TextView textMoneyFlag, TextView textName, TextView textTabLeft, TextView textTabRight, ImageView withDrawLogo, TextView withDrawNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgRule = imgRule;
    this.lottieAction = lottieAction;
    this.rcy = rcy;
    this.tab = tab;
    this.textFirstExtra = textFirstExtra;
    this.textMoney = textMoney;
    this.textMoneyFlag = textMoneyFlag;
    this.textName = textName;
    this.textTabLeft = textTabLeft;
    this.textTabRight = textTabRight;
    this.withDrawLogo = withDrawLogo;
    this.withDrawNotice = withDrawNotice;
  }

  @NonNull
  public static WithDarwRedPacketCoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the parent or only takes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDarwRedPacketCoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithDarwRedPacketCoinViewBinding>inflateInternal(inflater, R.layout.with_darw_red_packet_coin_view, root, attachToRoot, component);
  }

  @NonNull
  public static WithDarwRedPacketCoinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDarwRedPacketCoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root without container layout parameters.
    return ViewDataBinding.<WithDarwRedPacketCoinViewBinding>inflateInternal(inflater, R.layout.with_darw_red_packet_coin_view, null, false, component);
  }

  public static WithDarwRedPacketCoinViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithDarwRedPacketCoinViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view should be the root of
    // with_darw_red_packet_coin_view.
    return (WithDarwRedPacketCoinViewBinding)bind(component, view, R.layout.with_darw_red_packet_coin_view);
  }
}
