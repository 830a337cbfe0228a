/*
 * Holds typed references to the views of the little_video_viewpager_tt_item layout and offers
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract:
 * LittleVideoViewpagerTtItemBindingImpl looks up each view by id and passes it into the protected
 * constructor, which stores it in one of the final fields. After inflating, callers read the
 * fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.CircleImageView;
import cn.callerio.news.basic.widget.roundview.RoundConstraintLayout;
import cn.callerio.news.basic.widget.roundview.RoundTextView;
import cn.callerio.news.ui.littlevideo.LittleVideoTTPlayer;
import cn.callerio.news.view.ExpandTextView;
import cn.callerio.news.view.JdTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Each field is final and set once in the constructor, so a binding points at the same view
 * objects for its whole life; inflating again yields a new binding with new views.
 */
public abstract class LittleVideoViewpagerTtItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView adAvatar;

  @NonNull
  public final RoundTextView adBuy;

  @NonNull
  public final RoundConstraintLayout adInfoLayout;

  @NonNull
  public final JdTextView adPrice;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarGroup;

  @NonNull
  public final LinearLayout commentGroup;

  /**
   * commentIcon, follow, likeIcon and shareIcon are LottieAnimationView instances, so callers can
   * play, pause or swap Lottie animations on them instead of setting static images.
   */
  @NonNull
  public final LottieAnimationView commentIcon;

  @NonNull
  public final TextView commentText;

  /**
   * countdownHour, countdownMinute and countdownSeconds are three separate RoundTextView fields,
   * so each one is written on its own view.
   */
  @NonNull
  public final RoundTextView countdownHour;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final RoundTextView countdownMinute;

  @NonNull
  public final RoundTextView countdownSeconds;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final LottieAnimationView follow;

  @NonNull
  public final RoundTextView label;

  @NonNull
  public final CircleImageView largeAdAvatar;

  @NonNull
  public final RoundTextView largeAdBuy;

  @NonNull
  public final ImageView largeAdInfoClose;

  @NonNull
  public final LinearLayout largeAdInfoLayout;

  @NonNull
  public final TextView largeAdLabelDesc;

  @NonNull
  public final TextView largeAdLabelTitle;

  @NonNull
  public final JdTextView largeAdPrice;

  @NonNull
  public final TextView largeAdTitle;

  @NonNull
  public final LinearLayout likeGroup;

  @NonNull
  public final LottieAnimationView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout operationArea;

  @NonNull
  public final LinearLayout shareGroup;

  @NonNull
  public final LottieAnimationView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ExpandTextView title;

  @NonNull
  public final RoundTextView titleExpandText;

  @NonNull
  public final LinearLayout videoInfoLayout;

  /**
   * Filled from slot 1 of the bindings array in LittleVideoViewpagerTtItemBindingImpl, the first
   * id in that class's id-to-slot table.
   */
  @NonNull
  public final LittleVideoTTPlayer videoItemPlayer;

  /**
   * Parameters come in the same alphabetical order as the fields. Only the types are checked, so
   * two views of the same type passed in swapped positions would compile but leave both fields
   * pointing at the wrong views.
   */
  protected LittleVideoViewpagerTtItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView adAvatar, RoundTextView adBuy,
      RoundConstraintLayout adInfoLayout, JdTextView adPrice, TextView adTitle,
      CircleImageView avatar, FrameLayout avatarGroup, LinearLayout commentGroup,
      LottieAnimationView commentIcon, TextView commentText, RoundTextView countdownHour,
      LinearLayout countdownLayout, RoundTextView countdownMinute, RoundTextView countdownSeconds,
      FlexboxLayout flexLayout, LottieAnimationView follow, RoundTextView label,
      CircleImageView largeAdAvatar, RoundTextView largeAdBuy, ImageView largeAdInfoClose,
      LinearLayout largeAdInfoLayout, TextView largeAdLabelDesc, TextView largeAdLabelTitle,
      JdTextView largeAdPrice, TextView largeAdTitle, LinearLayout likeGroup,
      LottieAnimationView likeIcon, TextView likeText, TextView nickname,
      ConstraintLayout operationArea, LinearLayout shareGroup, LottieAnimationView shareIcon,
      TextView shareText, ExpandTextView title, RoundTextView titleExpandText,
      LinearLayout videoInfoLayout, LittleVideoTTPlayer videoItemPlayer) {
    // The component, root view and local field count must reach ViewDataBinding before any field
    // is set, since Java requires the super call first; the Impl passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAvatar = adAvatar;
    this.adBuy = adBuy;
    this.adInfoLayout = adInfoLayout;
    this.adPrice = adPrice;
    this.adTitle = adTitle;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.commentGroup = commentGroup;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.countdownHour = countdownHour;
    this.countdownLayout = countdownLayout;
    this.countdownMinute = countdownMinute;
    this.countdownSeconds = countdownSeconds;
    this.flexLayout = flexLayout;
    this.follow = follow;
    this.label = label;
    this.largeAdAvatar = largeAdAvatar;
    this.largeAdBuy = largeAdBuy;
    this.largeAdInfoClose = largeAdInfoClose;
    this.largeAdInfoLayout = largeAdInfoLayout;
    this.largeAdLabelDesc = largeAdLabelDesc;
    this.largeAdLabelTitle = largeAdLabelTitle;
    this.largeAdPrice = largeAdPrice;
    this.largeAdTitle = largeAdTitle;
    this.likeGroup = likeGroup;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.nickname = nickname;
    this.operationArea = operationArea;
    this.shareGroup = shareGroup;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.title = title;
    this.titleExpandText = titleExpandText;
    this.videoInfoLayout = videoInfoLayout;
    this.videoItemPlayer = videoItemPlayer;
  }

  @NonNull
  public static LittleVideoViewpagerTtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // new view is not added to it. The default component is whatever was last given to
    // DataBindingUtil.setDefaultComponent, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LittleVideoViewpagerTtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.little_video_viewpager_tt_item through DataBindingUtil and
    // returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<LittleVideoViewpagerTtItemBinding>inflateInternal(inflater, R.layout.little_video_viewpager_tt_item, root, attachToRoot, component);
  }

  @NonNull
  public static LittleVideoViewpagerTtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LittleVideoViewpagerTtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root gets no LayoutParams from a
    // parent, so whoever adds it to a container must supply them.
    return ViewDataBinding.<LittleVideoViewpagerTtItemBinding>inflateInternal(inflater, R.layout.little_video_viewpager_tt_item, null, false, component);
  }

  public static LittleVideoViewpagerTtItemBinding bind(@NonNull View view) {
    // For a view that already exists, for example one a holder kept as a plain View, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LittleVideoViewpagerTtItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind asks DataBindingUtil for the binding that matches this layout id and
    // the result is cast, which assumes the view was inflated from little_video_viewpager_tt_item.
    return (LittleVideoViewpagerTtItemBinding)bind(component, view, R.layout.little_video_viewpager_tt_item);
  }
}
