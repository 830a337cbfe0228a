/*
 * Holds typed references to the views of the activity_chat_gpt_lay layout: a top area with its own
 * image, icon, greeting, title and button, a container, and entry tiles in a left group of three
 * and a right group of four, plus seven Space views. Every tile has the same icon, rounded
 * container and title trio, so the entries are reached as numbered fields rather than as a
 * collection. The static factories mirror the other bindings: overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated Object-typed overloads. All
 * paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_chat_gpt_lay.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundConstraintLayout;
import cn.callerio.news.basic.widget.roundview.RoundRelativeLayout;

public abstract class ActivityChatGptLayBinding extends ViewDataBinding {
  /**
   * Left entries 1 to 3 each have an Icon, a RoundConstraintLayout named Lay and a Title; code
   * that changes one entry usually has to touch all three fields of that number.
   */
  @NonNull
  public final ImageView chatLeft1Icon;

  @NonNull
  public final RoundConstraintLayout chatLeft1Lay;

  @NonNull
  public final TextView chatLeft1Title;

  @NonNull
  public final ImageView chatLeft2Icon;

  @NonNull
  public final RoundConstraintLayout chatLeft2Lay;

  @NonNull
  public final TextView chatLeft2Title;

  @NonNull
  public final ImageView chatLeft3Icon;

  @NonNull
  public final RoundConstraintLayout chatLeft3Lay;

  @NonNull
  public final TextView chatLeft3Title;

  /**
   * Right entries run from 1 to 4, one more than the left, with the same Icon, Lay and Title trio
   * per number.
   */
  @NonNull
  public final ImageView chatRight1Icon;

  @NonNull
  public final RoundConstraintLayout chatRight1Lay;

  @NonNull
  public final TextView chatRight1Title;

  @NonNull
  public final ImageView chatRight2Icon;

  @NonNull
  public final RoundConstraintLayout chatRight2Lay;

  @NonNull
  public final TextView chatRight2Title;

  @NonNull
  public final ImageView chatRight3Icon;

  @NonNull
  public final RoundConstraintLayout chatRight3Lay;

  @NonNull
  public final TextView chatRight3Title;

  @NonNull
  public final ImageView chatRight4Icon;

  @NonNull
  public final RoundConstraintLayout chatRight4Lay;

  @NonNull
  public final TextView chatRight4Title;

  /**
   * The top button is a RoundRelativeLayout rather than the RoundConstraintLayout used by the
   * entry tiles, and chatTopButtonText holds its label.
   */
  @NonNull
  public final RoundRelativeLayout chatTopButtonLay;

  @NonNull
  public final TextView chatTopButtonText;

  @NonNull
  public final TextView chatTopHi;

  @NonNull
  public final ImageView chatTopIcon;

  @NonNull
  public final ImageView chatTopImage;

  /**
   * A plain RelativeLayout that groups the other chatTop views, next to chatTopButtonLay, which is
   * a rounded one.
   */
  @NonNull
  public final RelativeLayout chatTopLay;

  @NonNull
  public final TextView chatTopTitle;

  /**
   * A LinearLayout kept as a field of its own, separate from the chatTop group and the entry
   * tiles.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * The seven Space fields are numbered like the tiles: space1 to space3 without an R, and spaceR1
   * to spaceR4 with it.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceR1;

  @NonNull
  public final Space spaceR2;

  @NonNull
  public final Space spaceR3;

  @NonNull
  public final Space spaceR4;

  /**
   * Takes the 36 views in the same order as the field declarations: the left trios, the right
   * trios, the top views, llContainer, then the spaces. It stores each one unchecked in a final
   * field, so the layout must provide every one of them; _localFieldCount goes to ViewDataBinding
   * for its table of observed fields.
   */
  protected ActivityChatGptLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatLeft1Icon, RoundConstraintLayout chatLeft1Lay, TextView chatLeft1Title,
      ImageView chatLeft2Icon, RoundConstraintLayout chatLeft2Lay, TextView chatLeft2Title,
      ImageView chatLeft3Icon, RoundConstraintLayout chatLeft3Lay, TextView chatLeft3Title,
      ImageView chatRight1Icon, RoundConstraintLayout chatRight1Lay, TextView chatRight1Title,
      ImageView chatRight2Icon, RoundConstraintLayout chatRight2Lay, TextView chatRight2Title,
      ImageView chatRight3Icon, RoundConstraintLayout chatRight3Lay, TextView chatRight3Title,
      ImageView chatRight4Icon, RoundConstraintLayout chatRight4Lay, TextView chatRight4Title,
      RoundRelativeLayout chatTopButtonLay, TextView chatTopButtonText, TextView chatTopHi,
      ImageView chatTopIcon, ImageView chatTopImage, RelativeLayout chatTopLay,
      TextView chatTopTitle, LinearLayout llContainer, Space space1, Space space2, Space space3,
      Space spaceR1, Space spaceR2, Space spaceR3, Space spaceR4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLeft1Icon = chatLeft1Icon;
    this.chatLeft1Lay = chatLeft1Lay;
    this.chatLeft1Title = chatLeft1Title;
    this.chatLeft2Icon = chatLeft2Icon;
    this.chatLeft2Lay = chatLeft2Lay;
    this.chatLeft2Title = chatLeft2Title;
    this.chatLeft3Icon = chatLeft3Icon;
    this.chatLeft3Lay = chatLeft3Lay;
    this.chatLeft3Title = chatLeft3Title;
    this.chatRight1Icon = chatRight1Icon;
    this.chatRight1Lay = chatRight1Lay;
    this.chatRight1Title = chatRight1Title;
    this.chatRight2Icon = chatRight2Icon;
    this.chatRight2Lay = chatRight2Lay;
    this.chatRight2Title = chatRight2Title;
    this.chatRight3Icon = chatRight3Icon;
    this.chatRight3Lay = chatRight3Lay;
    this.chatRight3Title = chatRight3Title;
    this.chatRight4Icon = chatRight4Icon;
    this.chatRight4Lay = chatRight4Lay;
    this.chatRight4Title = chatRight4Title;
    this.chatTopButtonLay = chatTopButtonLay;
    this.chatTopButtonText = chatTopButtonText;
    this.chatTopHi = chatTopHi;
    this.chatTopIcon = chatTopIcon;
    this.chatTopImage = chatTopImage;
    this.chatTopLay = chatTopLay;
    this.chatTopTitle = chatTopTitle;
    this.llContainer = llContainer;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceR1 = spaceR1;
    this.spaceR2 = spaceR2;
    this.spaceR3 = spaceR3;
    this.spaceR4 = spaceR4;
  }

  @NonNull
  public static ActivityChatGptLayBinding inflate(@NonNull LayoutInflater inflater) {
    // If no default component was set, getDefaultComponent returns null and inflation continues
    // without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatGptLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no layout params from a
    // parent.
    return ViewDataBinding.<ActivityChatGptLayBinding>inflateInternal(inflater, R.layout.activity_chat_gpt_lay, null, false, component);
  }

  @NonNull
  public static ActivityChatGptLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the root needs layout params from a known parent or must be added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatGptLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as part of the inflate call.
    return ViewDataBinding.<ActivityChatGptLayBinding>inflateInternal(inflater, R.layout.activity_chat_gpt_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGptLayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_chat_gpt_lay instead of inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChatGptLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being this type.
    return (ActivityChatGptLayBinding)bind(component, view, R.layout.activity_chat_gpt_lay);
  }
}
