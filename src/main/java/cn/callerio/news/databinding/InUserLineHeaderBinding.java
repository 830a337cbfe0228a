/*
 * Declares the typed view handles of the in_user_line_header layout: four repeated groups, each a
 * container, an image, a text and a prompt, plus a task row and the root container. Static
 * overloads inflate the layout or bind an already-inflated copy, those without a component
 * argument filling in the default component before delegating to their deprecated counterparts.
 * The concrete subclass passes every view through the protected constructor, whose parameter order
 * groups the views by kind rather than by group number.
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

/**
 * The fields ending in 1 to 4 form matching groups, one container, image, text and prompt per
 * number.
 */
public abstract class InUserLineHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final TextView ivText1;

  @NonNull
  public final TextView ivText2;

  @NonNull
  public final TextView ivText3;

  @NonNull
  public final TextView ivText4;

  @NonNull
  public final LinearLayout llMain1;

  @NonNull
  public final LinearLayout llMain2;

  @NonNull
  public final LinearLayout llMain3;

  @NonNull
  public final LinearLayout llMain4;

  @NonNull
  public final TextView tvUserPrompt1;

  @NonNull
  public final TextView tvUserPrompt2;

  @NonNull
  public final TextView tvUserPrompt3;

  @NonNull
  public final TextView tvUserPrompt4;

  @NonNull
  public final LinearLayout tvUserTask;

  /**
   * Parameters are grouped by kind, images first, then texts, containers and prompts, so a caller
   * must match each slot to its position here rather than to its group.
   */
  protected InUserLineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAction, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3,
      ImageView ivImg4, TextView ivText1, TextView ivText2, TextView ivText3, TextView ivText4,
      LinearLayout llMain1, LinearLayout llMain2, LinearLayout llMain3, LinearLayout llMain4,
      TextView tvUserPrompt1, TextView tvUserPrompt2, TextView tvUserPrompt3, TextView tvUserPrompt4,
      LinearLayout tvUserTask) {
    // _localFieldCount tells the base class how many observed fields to track; this layout's
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAction = flAction;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivText1 = ivText1;
    this.ivText2 = ivText2;
    this.ivText3 = ivText3;
    this.ivText4 = ivText4;
    this.llMain1 = llMain1;
    this.llMain2 = llMain2;
    this.llMain3 = llMain3;
    this.llMain4 = llMain4;
    this.tvUserPrompt1 = tvUserPrompt1;
    this.tvUserPrompt2 = tvUserPrompt2;
    this.tvUserPrompt3 = tvUserPrompt3;
    this.tvUserPrompt4 = tvUserPrompt4;
    this.tvUserTask = tvUserTask;
  }

  @NonNull
  public static InUserLineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.in_user_line_header and returns the binding ViewDataBinding creates for
    // it, cast to this type.
    return ViewDataBinding.<InUserLineHeaderBinding>inflateInternal(inflater, R.layout.in_user_line_header, root, attachToRoot, component);
  }

  @NonNull
  public static InUserLineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and gets no container layout
    // params.
    return ViewDataBinding.<InUserLineHeaderBinding>inflateInternal(inflater, R.layout.in_user_line_header, null, false, component);
  }

  public static InUserLineHeaderBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserLineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder registered for in_user_line_header producing this type.
    return (InUserLineHeaderBinding)bind(component, view, R.layout.in_user_line_header);
  }
}
