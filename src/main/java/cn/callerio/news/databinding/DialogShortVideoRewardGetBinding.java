/*
 * Exposes the views of dialog_short_video_reward_get as typed, non-null final fields, with static
 * inflate and bind factories that resolve to a concrete binding for that layout. Each factory
 * either inflates R.layout.dialog_short_video_reward_get through ViewDataBinding.inflateInternal
 * or wraps an existing root. The overloads without a component only supply DataBindingUtil's
 * default before delegating. The protected constructor sets the fields once, and they are never
 * reassigned.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

import com.robinhood.ticker.TickerView;

@SuppressWarnings("unchecked")
public abstract class DialogShortVideoRewardGetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contentGroup;

  @NonNull
  public final ConstraintLayout cstContent;

  @NonNull
  public final AppCompatImageView imgBox;

  @NonNull
  public final AppCompatImageView imgDismiss;

  @NonNull
  public final AppCompatImageView imgLight;

  /**
   * This field is an AppCompatTextView, not an image view, so use it through the TextView API.
   */
  @NonNull
  public final AppCompatTextView imgTitle;

  @NonNull
  public final LinearLayout llayoutMoeny;

  @NonNull
  public final TextView textBtn;

  /**
   * Typed as com.robinhood.ticker.TickerView rather than TextView, so callers reach this view
   * through that class's methods.
   */
  @NonNull
  public final TickerView textMoney;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters come in alphabetical field order. The concrete subclass passes its slot-mapped
   * views in this same order, so any change here must be mirrored there.
   */
  protected DialogShortVideoRewardGetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView contentGroup, ConstraintLayout cstContent,
      AppCompatImageView imgBox, AppCompatImageView imgDismiss, AppCompatImageView imgLight,
      AppCompatTextView imgTitle, LinearLayout llayoutMoeny, TextView textBtn, TickerView textMoney,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.cstContent = cstContent;
    this.imgBox = imgBox;
    this.imgDismiss = imgDismiss;
    this.imgLight = imgLight;
    this.imgTitle = imgTitle;
    this.llayoutMoeny = llayoutMoeny;
    this.textBtn = textBtn;
    this.textMoney = textMoney;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogShortVideoRewardGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortVideoRewardGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still resolves the root's layout_ attributes against
    // that parent, but does not add the view to it.
    return ViewDataBinding.<DialogShortVideoRewardGetBinding>inflateInternal(inflater, R.layout.dialog_short_video_reward_get, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShortVideoRewardGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortVideoRewardGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShortVideoRewardGetBinding>inflateInternal(inflater, R.layout.dialog_short_video_reward_get, null, false, component);
  }

  public static DialogShortVideoRewardGetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShortVideoRewardGetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the top view of dialog_short_video_reward_get; a view from another layout
    // does not yield this type.
    return (DialogShortVideoRewardGetBinding)bind(component, view, R.layout.dialog_short_video_reward_get);
  }
}
