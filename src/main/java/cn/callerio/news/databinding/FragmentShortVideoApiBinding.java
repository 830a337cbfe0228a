/*
 * Exposes the sixteen id-bearing views of fragment_short_video_api as public final fields. This
 * gives callers the pager, tab indicator, status view, reward view, box view and several text and
 * image views without lookups by id. A subclass resolves every view first and passes all of them
 * through the protected constructor, which stores each one once. The fields never change after
 * construction. The static inflate and bind overloads give the layout id to ViewDataBinding, and
 * the ones without a component first fetch DataBindingUtil's default component.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;
import cn.callerio.news.basic.widget.magicindicator.MagicIndicator;
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView;
import cn.callerio.news.ui.shortvideo2.view.ShortVideoBoxApiView;

/**
 * References to the id-bearing views of fragment_short_video_api.
 */
public abstract class FragmentShortVideoApiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShortVideoRed;

  @NonNull
  public final ImageView littleVideoBack;

  @NonNull
  public final LinearLayout llayoutLoginHint;

  @NonNull
  public final TextView redPackNum;

  @NonNull
  public final ShortVideoRewardView rewardView;

  @NonNull
  public final MagicIndicator rlTabLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final FrameLayout surpriseRedPacket;

  @NonNull
  public final ImageView surpriseRedPacketOpen;

  @NonNull
  public final TextView textUnloginTip;

  @NonNull
  public final View titleDividerLine;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final ShortVideoBoxApiView viewBox;

  @NonNull
  public final ViewPager2 vpPager;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final TextView zqCoinNum;

  /**
   * Arguments match fields by position only. Several views share a type, such as the three
   * ImageViews and four TextViews, so a swapped argument would still compile but would fill the
   * wrong field.
   */
  protected FragmentShortVideoApiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgShortVideoRed, ImageView littleVideoBack, LinearLayout llayoutLoginHint, TextView redPackNum, ShortVideoRewardView rewardView, MagicIndicator rlTabLayout, MultipleStatusView statusView, FrameLayout surpriseRedPacket, ImageView surpriseRedPacketOpen, TextView textUnloginTip, View titleDividerLine, LinearLayout titleGroup, ShortVideoBoxApiView viewBox, ViewPager2 vpPager, TextView withdraw, TextView zqCoinNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShortVideoRed = imgShortVideoRed;
    this.littleVideoBack = littleVideoBack;
    this.llayoutLoginHint = llayoutLoginHint;
    this.redPackNum = redPackNum;
    this.rewardView = rewardView;
    this.rlTabLayout = rlTabLayout;
    this.statusView = statusView;
    this.surpriseRedPacket = surpriseRedPacket;
    this.surpriseRedPacketOpen = surpriseRedPacketOpen;
    this.textUnloginTip = textUnloginTip;
    this.titleDividerLine = titleDividerLine;
    this.titleGroup = titleGroup;
    this.viewBox = viewBox;
    this.vpPager = vpPager;
    this.withdraw = withdraw;
    this.zqCoinNum = zqCoinNum;
  }

  @NonNull
  public static FragmentShortVideoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the tree joins root. When it is false, root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding, and the binding it creates for this layout id is
    // cast to this type.
    return ViewDataBinding.<FragmentShortVideoApiBinding>inflateInternal(inflater, R.layout.fragment_short_video_api, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root FrameLayout is returned unattached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentShortVideoApiBinding>inflateInternal(inflater, R.layout.fragment_short_video_api, null, false, component);
  }

  public static FragmentShortVideoApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_short_video_api tree, because the
    // binding is chosen by that layout id.
    return (FragmentShortVideoApiBinding)bind(component, view, R.layout.fragment_short_video_api);
  }
}
