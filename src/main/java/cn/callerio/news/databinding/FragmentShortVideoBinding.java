/*
 * Holds the fourteen id-bearing views of fragment_short_video as public final fields, set once
 * through the protected constructor by a subclass that maps the layout. The static inflate and
 * bind overloads pass the layout id to ViewDataBinding, and the ones without a component argument
 * first read DataBindingUtil's default component. Compared with the API short-video binding, it
 * adds a fragmentContent frame and uses ShortVideoBoxView. It has no pager, tab indicator or
 * withdraw text.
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
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView;
import cn.callerio.news.ui.shortvideo2.view.ShortVideoBoxView;

/**
 * References to the id-bearing views of fragment_short_video.
 */
public abstract class FragmentShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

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

  /**
   * This field is typed as ShortVideoBoxView, not the ShortVideoBoxApiView used by the API
   * variant. Code written against one binding's viewBox therefore does not compile against the
   * other.
   */
  @NonNull
  public final ShortVideoBoxView viewBox;

  @NonNull
  public final TextView zqCoinNum;

  /**
   * Fields are filled by position from the fourteen view arguments after the three ViewDataBinding
   * ones. Swapping two arguments of the same type, such as two TextViews, would compile but mix up
   * the fields.
   */
  protected FragmentShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContent, ImageView imgShortVideoRed, ImageView littleVideoBack, LinearLayout llayoutLoginHint, TextView redPackNum, ShortVideoRewardView rewardView, MultipleStatusView statusView, FrameLayout surpriseRedPacket, ImageView surpriseRedPacketOpen, TextView textUnloginTip, View titleDividerLine, LinearLayout titleGroup, ShortVideoBoxView viewBox, TextView zqCoinNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.imgShortVideoRed = imgShortVideoRed;
    this.littleVideoBack = littleVideoBack;
    this.llayoutLoginHint = llayoutLoginHint;
    this.redPackNum = redPackNum;
    this.rewardView = rewardView;
    this.statusView = statusView;
    this.surpriseRedPacket = surpriseRedPacket;
    this.surpriseRedPacketOpen = surpriseRedPacketOpen;
    this.textUnloginTip = textUnloginTip;
    this.titleDividerLine = titleDividerLine;
    this.titleGroup = titleGroup;
    this.viewBox = viewBox;
    this.zqCoinNum = zqCoinNum;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for R.layout.fragment_short_video. With attachToRoot false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<FragmentShortVideoBinding>inflateInternal(inflater, R.layout.fragment_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must place it.
    return ViewDataBinding.<FragmentShortVideoBinding>inflateInternal(inflater, R.layout.fragment_short_video, null, false, component);
  }

  public static FragmentShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is a FragmentShortVideoBinding
    // subclass. The view should be the root of an inflated fragment_short_video tree.
    return (FragmentShortVideoBinding)bind(component, view, R.layout.fragment_short_video);
  }
}
