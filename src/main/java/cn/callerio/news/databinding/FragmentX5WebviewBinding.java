/*
 * Holds typed, non-null references to the views of the fragment_x5_webview layout. These include
 * FrameLayout slots, image and text views, progress bars, a LottieAnimationView, and custom
 * widgets such as FrameView, GrayImageView, CustomVideoView and NewcomerCountDownView. It also
 * holds one nested TimedRecordLayoutBinding for an included layout. An inflate overload builds the
 * tree from that layout, and bind wraps a tree already inflated from it. Both go through
 * ViewDataBinding, which returns a concrete subclass that assigns every field once through the
 * protected constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.DivideRelativeLayout;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;
import cn.callerio.news.ui.taskcenter.view.NewcomerCountDownView;
import cn.callerio.news.view.CustomVideoView;
import cn.callerio.news.view.FrameView;
import cn.callerio.news.view.GrayImageView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentX5WebviewBinding extends ViewDataBinding {
  /**
   * Like every field here, the reference is final and assigned only in the constructor, so it
   * always names the same view for the life of the binding.
   */
  @NonNull
  public final RelativeLayout articleRecordHintLayout;

  @NonNull
  public final TextView articleRecordHintText;

  @NonNull
  public final ImageView ciMain;

  @NonNull
  public final NewcomerCountDownView countDownView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flAdLandscapeBottom;

  @NonNull
  public final FrameLayout flAdLandscapeTop;

  @NonNull
  public final FrameLayout flAdTop;

  @NonNull
  public final FrameView fvFrame;

  @NonNull
  public final GrayImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefresh2;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressBar redpackProgress;

  @NonNull
  public final ProgressBar regReqCodeGifView;

  @NonNull
  public final RoundLinearLayout rlGame;

  @NonNull
  public final RoundLinearLayout rlGame2;

  @NonNull
  public final DivideRelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlViewContainer;

  @NonNull
  public final RelativeLayout rlYiYou;

  @NonNull
  public final AppCompatTextView teachingVideoAction;

  @NonNull
  public final AppCompatImageView teachingVideoClose;

  @NonNull
  public final ConstraintLayout teachingVideoContainer;

  @NonNull
  public final FrameLayout teachingVideoContent;

  @NonNull
  public final ConstraintLayout teachingVideoCountDown;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View teachingVideoDivider;

  @NonNull
  public final AppCompatImageView teachingVideoIcon;

  @NonNull
  public final ProgressBar teachingVideoLoading;

  @NonNull
  public final LottieAnimationView teachingVideoLottie;

  @NonNull
  public final AppCompatTextView teachingVideoPrompt;

  @NonNull
  public final ImageView teachingVideoReplay;

  @NonNull
  public final CustomVideoView teachingVideoResult;

  @NonNull
  public final ConstraintLayout teachingVideoRoot;

  @NonNull
  public final AppCompatImageView teachingVideoTitle;

  /**
   * Unlike the other fields this is a whole binding rather than a view; its own fields reach the
   * views inside it, and its getRoot gives the included layout's top view.
   */
  @NonNull
  public final TimedRecordLayoutBinding timedRecordLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Arguments arrive in alphabetical field order, and many share a type (FrameLayout, ImageView,
   * ProgressBar, RelativeLayout, ConstraintLayout, AppCompatImageView, TextView). A subclass that
   * passes them in the wrong position still compiles but binds the wrong views; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected FragmentX5WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout articleRecordHintLayout, TextView articleRecordHintText, ImageView ciMain,
      NewcomerCountDownView countDownView, FrameLayout flAd, FrameLayout flAdLandscapeBottom,
      FrameLayout flAdLandscapeTop, FrameLayout flAdTop, FrameView fvFrame, GrayImageView ivBack,
      ImageView ivClose, ImageView ivClose2, ImageView ivRefresh, ImageView ivRefresh2,
      FrameLayout nonVideoLayout, ProgressBar redpackProgress, ProgressBar regReqCodeGifView,
      RoundLinearLayout rlGame, RoundLinearLayout rlGame2, DivideRelativeLayout rlTitle,
      RelativeLayout rlViewContainer, RelativeLayout rlYiYou, AppCompatTextView teachingVideoAction,
      AppCompatImageView teachingVideoClose, ConstraintLayout teachingVideoContainer,
      FrameLayout teachingVideoContent, ConstraintLayout teachingVideoCountDown,
      View teachingVideoDivider, AppCompatImageView teachingVideoIcon,
      ProgressBar teachingVideoLoading, LottieAnimationView teachingVideoLottie,
      AppCompatTextView teachingVideoPrompt, ImageView teachingVideoReplay,
      CustomVideoView teachingVideoResult, ConstraintLayout teachingVideoRoot,
      AppCompatImageView teachingVideoTitle, TimedRecordLayoutBinding timedRecordLayout,
      TextView tvClose, TextView tvTitle, View viewDivider, FrameLayout webviewContainer) {
    // The parent must be set up first; after that each final field is given its single value, and
    // leaving one out would not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleRecordHintLayout = articleRecordHintLayout;
    this.articleRecordHintText = articleRecordHintText;
    this.ciMain = ciMain;
    this.countDownView = countDownView;
    this.flAd = flAd;
    this.flAdLandscapeBottom = flAdLandscapeBottom;
    this.flAdLandscapeTop = flAdLandscapeTop;
    this.flAdTop = flAdTop;
    this.fvFrame = fvFrame;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivRefresh = ivRefresh;
    this.ivRefresh2 = ivRefresh2;
    this.nonVideoLayout = nonVideoLayout;
    this.redpackProgress = redpackProgress;
    this.regReqCodeGifView = regReqCodeGifView;
    this.rlGame = rlGame;
    this.rlGame2 = rlGame2;
    this.rlTitle = rlTitle;
    this.rlViewContainer = rlViewContainer;
    this.rlYiYou = rlYiYou;
    this.teachingVideoAction = teachingVideoAction;
    this.teachingVideoClose = teachingVideoClose;
    this.teachingVideoContainer = teachingVideoContainer;
    this.teachingVideoContent = teachingVideoContent;
    this.teachingVideoCountDown = teachingVideoCountDown;
    this.teachingVideoDivider = teachingVideoDivider;
    this.teachingVideoIcon = teachingVideoIcon;
    this.teachingVideoLoading = teachingVideoLoading;
    this.teachingVideoLottie = teachingVideoLottie;
    this.teachingVideoPrompt = teachingVideoPrompt;
    this.teachingVideoReplay = teachingVideoReplay;
    this.teachingVideoResult = teachingVideoResult;
    this.teachingVideoRoot = teachingVideoRoot;
    this.teachingVideoTitle = teachingVideoTitle;
    this.timedRecordLayout = timedRecordLayout;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.webviewContainer = webviewContainer;
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which stays null unless the app has set a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params,
    // and the caller must add the view.
    return ViewDataBinding.<FragmentX5WebviewBinding>inflateInternal(inflater, R.layout.fragment_x5_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // layout params derived from a container.
    return ViewDataBinding.<FragmentX5WebviewBinding>inflateInternal(inflater, R.layout.fragment_x5_webview, null, false, component);
  }

  public static FragmentX5WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentX5WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing tree instead of inflating; view must be the root of a fragment_x5_webview
    // inflation for the cast to succeed.
    return (FragmentX5WebviewBinding)bind(component, view, R.layout.fragment_x5_webview);
  }
}
