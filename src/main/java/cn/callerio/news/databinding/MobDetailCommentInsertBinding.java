/*
 * Declares a typed view holder for the mob_detail_comment_insert layout, with eleven final view
 * fields that a subclass constructor fills once. The static inflate overloads create the binding
 * from the layout, and the bind overloads attach one to a view already inflated from it. The
 * overloads without a component delegate to deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so all paths reach inflateInternal or
 * ViewDataBinding.bind with this layout id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.view.BadgerImageView;

public abstract class MobDetailCommentInsertBinding extends ViewDataBinding {
  /**
   * Holds the root view, because the Impl passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout clDetailCommentInsertContainer;

  @NonNull
  public final ConstraintLayout clDetailCommentInsertMaterial;

  @NonNull
  public final FrameLayout flDetailCommentInsertMaterial;

  @NonNull
  public final FrameLayout flDetailCommentInsertTemplate;

  @NonNull
  public final ImageView ivDetailCommentInsertDelete;

  /**
   * Typed as the app's own BadgerImageView, so callers can reach that class's methods without a
   * cast.
   */
  @NonNull
  public final BadgerImageView ivDetailCommentInsertIcon;

  @NonNull
  public final ImageView ivDetailCommentInsertPicture;

  /**
   * Filled from the view with id R.id.materialNormalAction, slot 8 in the Impl.
   */
  @NonNull
  public final AppCompatTextView materialNormalAction;

  @NonNull
  public final TextView tvDetailCommentInsertDesc;

  /**
   * Declared as an ImageView, so only image-view methods apply to it.
   */
  @NonNull
  public final ImageView tvDetailCommentInsertPlatform;

  @NonNull
  public final TextView tvDetailCommentInsertTitle;

  /**
   * Called only by a subclass that has already located and cast each view. The arguments must come
   * in this parameter order, because the fields are assigned in that order.
   */
  protected MobDetailCommentInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDetailCommentInsertContainer, ConstraintLayout clDetailCommentInsertMaterial,
      FrameLayout flDetailCommentInsertMaterial, FrameLayout flDetailCommentInsertTemplate,
      ImageView ivDetailCommentInsertDelete, BadgerImageView ivDetailCommentInsertIcon,
      ImageView ivDetailCommentInsertPicture, AppCompatTextView materialNormalAction,
      TextView tvDetailCommentInsertDesc, ImageView tvDetailCommentInsertPlatform,
      TextView tvDetailCommentInsertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailCommentInsertContainer = clDetailCommentInsertContainer;
    this.clDetailCommentInsertMaterial = clDetailCommentInsertMaterial;
    this.flDetailCommentInsertMaterial = flDetailCommentInsertMaterial;
    this.flDetailCommentInsertTemplate = flDetailCommentInsertTemplate;
    this.ivDetailCommentInsertDelete = ivDetailCommentInsertDelete;
    this.ivDetailCommentInsertIcon = ivDetailCommentInsertIcon;
    this.ivDetailCommentInsertPicture = ivDetailCommentInsertPicture;
    this.materialNormalAction = materialNormalAction;
    this.tvDetailCommentInsertDesc = tvDetailCommentInsertDesc;
    this.tvDetailCommentInsertPlatform = tvDetailCommentInsertPlatform;
    this.tvDetailCommentInsertTitle = tvDetailCommentInsertTitle;
  }

  /**
   * Uses the parent for layout params, and adds the root to it only when attachToParent is true.
   */
  @NonNull
  public static MobDetailCommentInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.mob_detail_comment_insert and returns the binding that the
   * given component builds for it.
   */
  @NonNull
  @Deprecated
  public static MobDetailCommentInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MobDetailCommentInsertBinding>inflateInternal(inflater, R.layout.mob_detail_comment_insert, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static MobDetailCommentInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobDetailCommentInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobDetailCommentInsertBinding>inflateInternal(inflater, R.layout.mob_detail_comment_insert, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static MobDetailCommentInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobDetailCommentInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the view and casts it to this type.
    return (MobDetailCommentInsertBinding)bind(component, view, R.layout.mob_detail_comment_insert);
  }
}
