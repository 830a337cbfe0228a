/*
 * Holds final references to eleven views of the withdrawal layout, including the money list, two
 * tab buttons with labels, the Lottie animation, the confirm text and the notice and name texts.
 * It also provides static factories that produce the binding. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_withdrawal, and bind overloads end in
 * ViewDataBinding.bind. Every overload without a component first supplies
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the fields
 * are set, so a subclass must locate all eleven views before calling it.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundTextView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of fragment_withdrawal.
 */
public abstract class FragmentWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fgMoney;

  @NonNull
  public final LottieAnimationView lottieAction;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final RoundTextView textTabLeft;

  @NonNull
  public final TextView textTabLeftLabel;

  @NonNull
  public final RoundTextView textTabRight;

  @NonNull
  public final TextView textTabRightLabel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView withDrawNotice;

  @NonNull
  public final TextView withdrawSwitchMethod;

  @NonNull
  public final TextView withdrawUserName;

  /**
   * The eleven views arrive in alphabetical field order. Seven of them are TextView, so a subclass
   * that passes two of those in the wrong positions still compiles but points fields at the wrong
   * views.
   */
  protected FragmentWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fgMoney, LottieAnimationView lottieAction, TextView textMoney, RoundTextView textTabLeft, TextView textTabLeftLabel, RoundTextView textTabRight, TextView textTabRightLabel, TextView tvSure, TextView withDrawNotice, TextView withdrawSwitchMethod, TextView withdrawUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgMoney = fgMoney;
    this.lottieAction = lottieAction;
    this.textMoney = textMoney;
    this.textTabLeft = textTabLeft;
    this.textTabLeftLabel = textTabLeftLabel;
    this.textTabRight = textTabRight;
    this.textTabRightLabel = textTabRightLabel;
    this.tvSure = tvSure;
    this.withDrawNotice = withDrawNotice;
    this.withdrawSwitchMethod = withdrawSwitchMethod;
    this.withdrawUserName = withdrawUserName;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout becomes a child of root. With false, root (which
    // may be null) only provides layout parameters.
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root view to its container.
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, null, false, component);
  }

  public static FragmentWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of fragment_withdrawal.
    return (FragmentWithdrawalBinding)bind(component, view, R.layout.fragment_withdrawal);
  }
}
