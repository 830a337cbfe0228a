/*
 * Holds typed references to the views of the fragment_new_video_details layout, plus static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each factory ends in a ViewDataBinding helper that is given R.layout.fragment_new_video_details
 * and builds the concrete subclass. The non-deprecated overloads only add DataBindingUtil's
 * default component and forward. Every view field is final and set once in the constructor, so
 * callers read views directly and the references stay fixed for the life of the binding object.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.ui.homearticle.view.ArticleDetailBottomShareView;
import cn.callerio.news.ui.reward.RewardScoreView;
import cn.callerio.news.ui.shortvideo.view.VideoDetailsTitleLayout;
import cn.callerio.news.view.consecutivescroller.ConsecutiveScrollerLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract so that a layout-specific subclass such as FragmentNewVideoDetailsBindingImpl does the
 * view lookup; callers depend only on this type.
 */
public abstract class FragmentNewVideoDetailsBinding extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order. A subclass must pass views in exactly that
   * order, because many parameters share a type and a swapped pair would compile yet wire the
   * wrong view.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ArticleDetailBottomShareView bottomOperate;

  @NonNull
  public final FrameLayout flCommentGroup;

  @NonNull
  public final LinearLayout flContentError;

  @NonNull
  public final FrameLayout flShowLoading;

  @NonNull
  public final ConstraintLayout frameView;

  /**
   * Typed as a plain View, so anything inside it must be reached by casting or by a lookup on this
   * view.
   */
  @NonNull
  public final View includeLayoutLoading;

  @NonNull
  public final ImageView ivNoNetPic;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView lvHomeList;

  @NonNull
  public final ConsecutiveScrollerLayout nestScrollView;

  /**
   * The operate* views come in sets: a LinearLayout group, a LottieAnimationView and a TextView
   * label. The share-friends set has no label field.
   */
  @NonNull
  public final LottieAnimationView operateCollect;

  @NonNull
  public final LinearLayout operateCollectGroup;

  @NonNull
  public final TextView operateCollectStr;

  @NonNull
  public final LottieAnimationView operateComment;

  @NonNull
  public final LinearLayout operateCommentGroup;

  @NonNull
  public final TextView operateCommentStr;

  @NonNull
  public final LottieAnimationView operateShareFriends;

  @NonNull
  public final LinearLayout operateShareFriendsGroup;

  @NonNull
  public final LottieAnimationView operateShareWechat;

  @NonNull
  public final LinearLayout operateShareWechatGroup;

  @NonNull
  public final TextView operateShareWechatStr;

  @NonNull
  public final LottieAnimationView operateZan;

  @NonNull
  public final LinearLayout operateZanGroup;

  @NonNull
  public final TextView operateZanStr;

  @NonNull
  public final RewardScoreView rewardView;

  @NonNull
  public final VideoDetailsTitleLayout titleLayout;

  @NonNull
  public final TextView tvNoNet;

  @NonNull
  public final FrameLayout videoContainer;

  protected FragmentNewVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, ArticleDetailBottomShareView bottomOperate,
      FrameLayout flCommentGroup, LinearLayout flContentError, FrameLayout flShowLoading,
      ConstraintLayout frameView, View includeLayoutLoading, ImageView ivNoNetPic,
      LinearLayout llHeadLayout, LinearLayout llShare, RecyclerView lvHomeList,
      ConsecutiveScrollerLayout nestScrollView, LottieAnimationView operateCollect,
      LinearLayout operateCollectGroup, TextView operateCollectStr,
      LottieAnimationView operateComment, LinearLayout operateCommentGroup,
      TextView operateCommentStr, LottieAnimationView operateShareFriends,
      LinearLayout operateShareFriendsGroup, LottieAnimationView operateShareWechat,
      LinearLayout operateShareWechatGroup, TextView operateShareWechatStr,
      LottieAnimationView operateZan, LinearLayout operateZanGroup, TextView operateZanStr,
      RewardScoreView rewardView, VideoDetailsTitleLayout titleLayout, TextView tvNoNet,
      FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomOperate = bottomOperate;
    this.flCommentGroup = flCommentGroup;
    this.flContentError = flContentError;
    this.flShowLoading = flShowLoading;
    this.frameView = frameView;
    this.includeLayoutLoading = includeLayoutLoading;
    this.ivNoNetPic = ivNoNetPic;
    this.llHeadLayout = llHeadLayout;
    this.llShare = llShare;
    this.lvHomeList = lvHomeList;
    this.nestScrollView = nestScrollView;
    this.operateCollect = operateCollect;
    this.operateCollectGroup = operateCollectGroup;
    this.operateCollectStr = operateCollectStr;
    this.operateComment = operateComment;
    this.operateCommentGroup = operateCommentGroup;
    this.operateCommentStr = operateCommentStr;
    this.operateShareFriends = operateShareFriends;
    this.operateShareFriendsGroup = operateShareFriendsGroup;
    this.operateShareWechat = operateShareWechat;
    this.operateShareWechatGroup = operateShareWechatGroup;
    this.operateShareWechatStr = operateShareWechatStr;
    this.operateZan = operateZan;
    this.operateZanGroup = operateZanGroup;
    this.operateZanStr = operateZanStr;
    this.rewardView = rewardView;
    this.titleLayout = titleLayout;
    this.tvNoNet = tvNoNet;
    this.videoContainer = videoContainer;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the root view itself.
   */
  @NonNull
  public static FragmentNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates the tree and wraps it in the matching
   * binding in one step.
   */
  @NonNull
  @Deprecated
  public static FragmentNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewVideoDetailsBinding>inflateInternal(inflater, R.layout.fragment_new_video_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so the result is detached until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewVideoDetailsBinding>inflateInternal(inflater, R.layout.fragment_new_video_details, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentNewVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type. The cast holds because the layout id selects
    // this layout's binding class.
    return (FragmentNewVideoDetailsBinding)bind(component, view, R.layout.fragment_new_video_details);
  }
}
