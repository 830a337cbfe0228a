/*
 * Declares the binding type for the little_video_viewpager_media_item layout, holding twelve
 * public final view references and a set of static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * LittleVideoViewpagerMediaItemBindingImpl fills the fields through the protected constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.ui.littlevideo.LittleVideoTTPlayer;

/**
 * This class is abstract, so instances come only from the static factories or from a subclass
 * constructor.
 */
public abstract class LittleVideoViewpagerMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout drawFeedContainer;

  @NonNull
  public final FrameLayout drawFeedMaterial;

  @NonNull
  public final TextView drawFeedMaterialAction;

  @NonNull
  public final TextView drawFeedMaterialDesc;

  @NonNull
  public final ImageView drawFeedMaterialIcon;

  @NonNull
  public final ConstraintLayout drawFeedMaterialInfo;

  @NonNull
  public final ImageView drawFeedMaterialPicture;

  /**
   * The view in the layout must be a LittleVideoTTPlayer, or the cast in the subclass constructor
   * fails.
   */
  @NonNull
  public final LittleVideoTTPlayer drawFeedMaterialPlayer;

  @NonNull
  public final ConstraintLayout drawFeedMaterialRoot;

  @NonNull
  public final TextView drawFeedMaterialTitle;

  @NonNull
  public final FrameLayout drawFeedMaterialVideo;

  @NonNull
  public final FrameLayout drawFeedTemplate;

  /**
   * Assigns each view argument to its field one to one, and passes _localFieldCount on to
   * ViewDataBinding for tracking observable fields; the Impl passes 0.
   */
  protected LittleVideoViewpagerMediaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout drawFeedContainer, FrameLayout drawFeedMaterial,
      TextView drawFeedMaterialAction, TextView drawFeedMaterialDesc, ImageView drawFeedMaterialIcon,
      ConstraintLayout drawFeedMaterialInfo, ImageView drawFeedMaterialPicture,
      LittleVideoTTPlayer drawFeedMaterialPlayer, ConstraintLayout drawFeedMaterialRoot,
      TextView drawFeedMaterialTitle, FrameLayout drawFeedMaterialVideo,
      FrameLayout drawFeedTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawFeedContainer = drawFeedContainer;
    this.drawFeedMaterial = drawFeedMaterial;
    this.drawFeedMaterialAction = drawFeedMaterialAction;
    this.drawFeedMaterialDesc = drawFeedMaterialDesc;
    this.drawFeedMaterialIcon = drawFeedMaterialIcon;
    this.drawFeedMaterialInfo = drawFeedMaterialInfo;
    this.drawFeedMaterialPicture = drawFeedMaterialPicture;
    this.drawFeedMaterialPlayer = drawFeedMaterialPlayer;
    this.drawFeedMaterialRoot = drawFeedMaterialRoot;
    this.drawFeedMaterialTitle = drawFeedMaterialTitle;
    this.drawFeedMaterialVideo = drawFeedMaterialVideo;
    this.drawFeedTemplate = drawFeedTemplate;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent the new view is
   * added to.
   */
  @NonNull
  public static LittleVideoViewpagerMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variant that takes an explicit component; the three-argument inflate delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static LittleVideoViewpagerMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LittleVideoViewpagerMediaItemBinding>inflateInternal(inflater, R.layout.little_video_viewpager_media_item, root, attachToRoot, component);
  }

  /**
   * With no parent, layout params that only a parent could supply are not applied, and the view is
   * left detached.
   */
  @NonNull
  public static LittleVideoViewpagerMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LittleVideoViewpagerMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the no-parent case of the overload above.
    return ViewDataBinding.<LittleVideoViewpagerMediaItemBinding>inflateInternal(inflater, R.layout.little_video_viewpager_media_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LittleVideoViewpagerMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LittleVideoViewpagerMediaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view must belong to; the result is cast to
    // this type.
    return (LittleVideoViewpagerMediaItemBinding)bind(component, view, R.layout.little_video_viewpager_media_item);
  }
}
