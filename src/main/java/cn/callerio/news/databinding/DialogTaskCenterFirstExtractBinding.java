/*
 * Exposes the twelve id-bearing views of the dialog_task_center_first_extract layout as final
 * public fields: four ImageViews, three LinearLayouts and five TextViews. It also provides static
 * inflate and bind entry points. Overloads without a component argument look up DataBindingUtil's
 * default component and forward to the variant that passes the layout id to inflateInternal or
 * bind. Callers read and change the views only through these fields; the class holds no bound
 * values of its own.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_task_center_first_extract.
 */
public abstract class DialogTaskCenterFirstExtractBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llayoutBtn;

  /**
   * notification is the LinearLayout container; its text lives in the separate notificationText
   * field.
   */
  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView textBottomBtn;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textMoeny;

  @NonNull
  public final TextView textName;

  /**
   * Parameters come in alphabetical field order. Several neighbours share a type, so a subclass
   * that passes two views in swapped positions still compiles but wires the wrong views.
   */
  protected DialogTaskCenterFirstExtractBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dialogContent, ImageView imgClose, ImageView imgHeader, ImageView imgVideo, ImageView ivHead, LinearLayout llayoutBtn, LinearLayout notification, TextView notificationText, TextView textBottomBtn, TextView textBtn, TextView textMoeny, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContent = dialogContent;
    this.imgClose = imgClose;
    this.imgHeader = imgHeader;
    this.imgVideo = imgVideo;
    this.ivHead = ivHead;
    this.llayoutBtn = llayoutBtn;
    this.notification = notification;
    this.notificationText = notificationText;
    this.textBottomBtn = textBottomBtn;
    this.textBtn = textBtn;
    this.textMoeny = textMoeny;
    this.textName = textName;
  }

  @NonNull
  public static DialogTaskCenterFirstExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterFirstExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated root; it becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogTaskCenterFirstExtractBinding>inflateInternal(inflater, R.layout.dialog_task_center_first_extract, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterFirstExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterFirstExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root are not turned into layout parameters
    // until a caller adds the view to a container.
    return ViewDataBinding.<DialogTaskCenterFirstExtractBinding>inflateInternal(inflater, R.layout.dialog_task_center_first_extract, null, false, component);
  }

  public static DialogTaskCenterFirstExtractBinding bind(@NonNull View view) {
    // Uses the default component, like the component-free inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterFirstExtractBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_task_center_first_extract; a view from
    // another layout does not yield this type.
    return (DialogTaskCenterFirstExtractBinding)bind(component, view, R.layout.dialog_task_center_first_extract);
  }
}
