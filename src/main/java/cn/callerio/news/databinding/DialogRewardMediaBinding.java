/*
 * Exposes the ten id-bearing views of the dialog_reward_media layout as public final fields and
 * offers static ways to get an instance, either by inflating that layout or by binding a view
 * already inflated from it. Each inflate and bind overload without a component argument forwards
 * to the deprecated overload that takes one, passing DataBindingUtil's default component. Those
 * deprecated overloads call the ViewDataBinding helpers with R.layout.dialog_reward_media. The
 * concrete subclass supplies the views and the rebinding logic.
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

/**
 * References to the id-bearing views of dialog_reward_media.
 */
public abstract class DialogRewardMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogRewardClose;

  @NonNull
  public final TextView dialogRewardConfirm;

  @NonNull
  public final TextView dialogRewardPrompt;

  @NonNull
  public final TextView dialogRewardTitle;

  @NonNull
  public final FrameLayout mobMediaContainer;

  @NonNull
  public final TextView mobMediaDesc;

  @NonNull
  public final ConstraintLayout mobMediaMaterial;

  @NonNull
  public final ImageView mobMediaPicture;

  @NonNull
  public final ImageView mobMediaPlatform;

  @NonNull
  public final FrameLayout mobMediaTemplate;

  /**
   * Stores the views in the order given; the subclass casts them from its mapped array, so this
   * parameter order must match its call.
   */
  protected DialogRewardMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dialogRewardClose, TextView dialogRewardConfirm, TextView dialogRewardPrompt, TextView dialogRewardTitle, FrameLayout mobMediaContainer, TextView mobMediaDesc, ConstraintLayout mobMediaMaterial, ImageView mobMediaPicture, ImageView mobMediaPlatform, FrameLayout mobMediaTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRewardClose = dialogRewardClose;
    this.dialogRewardConfirm = dialogRewardConfirm;
    this.dialogRewardPrompt = dialogRewardPrompt;
    this.dialogRewardTitle = dialogRewardTitle;
    this.mobMediaContainer = mobMediaContainer;
    this.mobMediaDesc = mobMediaDesc;
    this.mobMediaMaterial = mobMediaMaterial;
    this.mobMediaPicture = mobMediaPicture;
    this.mobMediaPlatform = mobMediaPlatform;
    this.mobMediaTemplate = mobMediaTemplate;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not added to it.
   */
  @NonNull
  public static DialogRewardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the single-inflater variant below, always with this
    // layout id.
    return ViewDataBinding.<DialogRewardMediaBinding>inflateInternal(inflater, R.layout.dialog_reward_media, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root.
   */
  @NonNull
  public static DialogRewardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardMediaBinding>inflateInternal(inflater, R.layout.dialog_reward_media, null, false, component);
  }

  /**
   * The view must be the root of a dialog_reward_media layout; the result is cast to this type.
   */
  public static DialogRewardMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardMediaBinding)bind(component, view, R.layout.dialog_reward_media);
  }
}
