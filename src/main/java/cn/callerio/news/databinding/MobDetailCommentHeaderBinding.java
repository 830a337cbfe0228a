/*
 * Declares a typed view holder for the mob_detail_comment_header layout, with one final field for
 * each of ten views, filled by a subclass constructor. The static inflate overloads either inflate
 * the layout and build the binding in one step, or bind a view that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one, so every entry path ends in inflateInternal or
 * ViewDataBinding.bind for the same layout id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public abstract class MobDetailCommentHeaderBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view, because the Impl constructor passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout clDetailCommentHeaderContainer;

  @NonNull
  public final ConstraintLayout clDetailCommentHeaderInfo;

  @NonNull
  public final ConstraintLayout clDetailCommentHeaderMaterial;

  @NonNull
  public final FrameLayout flDetailCommentHeaderMaterial;

  @NonNull
  public final FrameLayout flDetailCommentHeaderTemplate;

  @NonNull
  public final AppCompatImageView ivDetailCommentHeaderDelete;

  @NonNull
  public final AppCompatImageView ivDetailCommentHeaderPicture;

  @NonNull
  public final AppCompatImageView ivDetailCommentHeaderPlatform;

  @NonNull
  public final AppCompatTextView tvDetailCommentHeaderAction;

  @NonNull
  public final AppCompatTextView tvDetailCommentHeaderCompany;

  /**
   * Only a subclass calls this constructor, after it has located and cast the views. Each view is
   * stored once, and _localFieldCount, which the Impl passes as 0, goes on to ViewDataBinding.
   */
  protected MobDetailCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDetailCommentHeaderContainer, ConstraintLayout clDetailCommentHeaderInfo,
      ConstraintLayout clDetailCommentHeaderMaterial, FrameLayout flDetailCommentHeaderMaterial,
      FrameLayout flDetailCommentHeaderTemplate, AppCompatImageView ivDetailCommentHeaderDelete,
      AppCompatImageView ivDetailCommentHeaderPicture, AppCompatImageView ivDetailCommentHeaderPlatform,
      AppCompatTextView tvDetailCommentHeaderAction, AppCompatTextView tvDetailCommentHeaderCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailCommentHeaderContainer = clDetailCommentHeaderContainer;
    this.clDetailCommentHeaderInfo = clDetailCommentHeaderInfo;
    this.clDetailCommentHeaderMaterial = clDetailCommentHeaderMaterial;
    this.flDetailCommentHeaderMaterial = flDetailCommentHeaderMaterial;
    this.flDetailCommentHeaderTemplate = flDetailCommentHeaderTemplate;
    this.ivDetailCommentHeaderDelete = ivDetailCommentHeaderDelete;
    this.ivDetailCommentHeaderPicture = ivDetailCommentHeaderPicture;
    this.ivDetailCommentHeaderPlatform = ivDetailCommentHeaderPlatform;
    this.tvDetailCommentHeaderAction = tvDetailCommentHeaderAction;
    this.tvDetailCommentHeaderCompany = tvDetailCommentHeaderCompany;
  }

  /**
   * The parent supplies the root's layout params. When attachToParent is true, the inflated root
   * is also added to that parent.
   */
  @NonNull
  public static MobDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.mob_detail_comment_header and returns the binding the
   * framework creates for that layout, typed through the explicit generic argument.
   */
  @NonNull
  @Deprecated
  public static MobDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MobDetailCommentHeaderBinding>inflateInternal(inflater, R.layout.mob_detail_comment_header, parent, attachToParent, component);
  }

  /**
   * Passes no parent, so the root comes back detached and without parent layout params.
   */
  @NonNull
  public static MobDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with a caller-chosen component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static MobDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobDetailCommentHeaderBinding>inflateInternal(inflater, R.layout.mob_detail_comment_header, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  @NonNull
  public static MobDetailCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobDetailCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (MobDetailCommentHeaderBinding)bind(component, view, R.layout.mob_detail_comment_header);
  }
}
