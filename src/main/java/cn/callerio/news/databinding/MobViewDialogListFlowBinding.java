/*
 * Holds typed references to the ten id-bearing views of the mob_view_dialog_list_flow layout, with
 * static inflate and bind factories. Non-deprecated overloads insert
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated ones pass
 * R.layout.mob_view_dialog_list_flow to ViewDataBinding, which creates the concrete binding and
 * fills these fields through the protected constructor.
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

/**
 * References to the id-bearing views of mob_view_dialog_list_flow.
 */
public abstract class MobViewDialogListFlowBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to the same view for the
   * binding's life.
   */
  @NonNull
  public final AppCompatTextView mobMediaAction;

  @NonNull
  public final FrameLayout mobMediaContainer;

  @NonNull
  public final AppCompatTextView mobMediaDesc;

  @NonNull
  public final AppCompatImageView mobMediaIcon;

  @NonNull
  public final AppCompatImageView mobMediaMarketing;

  /**
   * The layout inside mobMediaContainer that holds the picture, icon, title, description and
   * action views.
   */
  @NonNull
  public final ConstraintLayout mobMediaMaterial;

  @NonNull
  public final AppCompatImageView mobMediaPicture;

  @NonNull
  public final AppCompatImageView mobMediaPlatform;

  @NonNull
  public final FrameLayout mobMediaTemplate;

  @NonNull
  public final AppCompatTextView mobMediaTitle;

  /**
   * A subclass supplies the views in this alphabetical parameter order, which differs from their
   * slot order in the layout.
   */
  protected MobViewDialogListFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView mobMediaAction, FrameLayout mobMediaContainer, AppCompatTextView mobMediaDesc, AppCompatImageView mobMediaIcon, AppCompatImageView mobMediaMarketing, ConstraintLayout mobMediaMaterial, AppCompatImageView mobMediaPicture, AppCompatImageView mobMediaPlatform, FrameLayout mobMediaTemplate, AppCompatTextView mobMediaTitle) {
    // ViewDataBinding receives the root and local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mobMediaAction = mobMediaAction;
    this.mobMediaContainer = mobMediaContainer;
    this.mobMediaDesc = mobMediaDesc;
    this.mobMediaIcon = mobMediaIcon;
    this.mobMediaMarketing = mobMediaMarketing;
    this.mobMediaMaterial = mobMediaMaterial;
    this.mobMediaPicture = mobMediaPicture;
    this.mobMediaPlatform = mobMediaPlatform;
    this.mobMediaTemplate = mobMediaTemplate;
    this.mobMediaTitle = mobMediaTitle;
  }

  @NonNull
  public static MobViewDialogListFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobViewDialogListFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // tree stays detached.
    return ViewDataBinding.<MobViewDialogListFlowBinding>inflateInternal(inflater, R.layout.mob_view_dialog_list_flow, root, attachToRoot, component);
  }

  @NonNull
  public static MobViewDialogListFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned binding's root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobViewDialogListFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag inflate a standalone tree.
    return ViewDataBinding.<MobViewDialogListFlowBinding>inflateInternal(inflater, R.layout.mob_view_dialog_list_flow, null, false, component);
  }

  public static MobViewDialogListFlowBinding bind(@NonNull View view) {
    // Meant for a view that is the root of this layout's inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobViewDialogListFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, matched through the layout id.
    return (MobViewDialogListFlowBinding)bind(component, view, R.layout.mob_view_dialog_list_flow);
  }
}
