/*
 * Exposes the views of in_user_line_foot1_v2: a name label, a ConstraintLayout Flow helper, and
 * eight entries, each built from a LinearLayout container, an icon, a text label and a prompt
 * text. The concrete class fills the fields once through the constructor, and the static inflate
 * and bind methods reach that class through the layout id R.layout.in_user_line_foot1_v2.
 * Overloads without a component fill in DataBindingUtil's default before delegating.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of in_user_line_foot1_v2.
 */
public abstract class InUserLineFoot1V2Binding extends ViewDataBinding {
  /**
   * The Flow helper from ConstraintLayout, found under R.id.action_flow; it arranges the views it
   * references instead of holding them as children.
   */
  @NonNull
  public final Flow actionFlow;

  /**
   * Icons for entries 1 to 8; entry k uses ivImgk, ivTextk, llMaink and tvUserPromptk, whose ids
   * share the same number.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivImg5;

  @NonNull
  public final ImageView ivImg6;

  @NonNull
  public final ImageView ivImg7;

  @NonNull
  public final ImageView ivImg8;

  /**
   * TextView labels, one per entry, found under R.id.iv_text1 to R.id.iv_text8.
   */
  @NonNull
  public final TextView ivText1;

  @NonNull
  public final TextView ivText2;

  @NonNull
  public final TextView ivText3;

  @NonNull
  public final TextView ivText4;

  @NonNull
  public final TextView ivText5;

  @NonNull
  public final TextView ivText6;

  @NonNull
  public final TextView ivText7;

  @NonNull
  public final TextView ivText8;

  /**
   * LinearLayout containers for entries 1 to 8, found under R.id.llMain1 to R.id.llMain8.
   */
  @NonNull
  public final LinearLayout llMain1;

  @NonNull
  public final LinearLayout llMain2;

  @NonNull
  public final LinearLayout llMain3;

  @NonNull
  public final LinearLayout llMain4;

  @NonNull
  public final LinearLayout llMain5;

  @NonNull
  public final LinearLayout llMain6;

  @NonNull
  public final LinearLayout llMain7;

  @NonNull
  public final LinearLayout llMain8;

  /**
   * Found under R.id.tv_name; it sits outside the eight entries.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Prompt TextViews, one per entry, found under R.id.tv_user_prompt1 to R.id.tv_user_prompt8.
   */
  @NonNull
  public final TextView tvUserPrompt1;

  @NonNull
  public final TextView tvUserPrompt2;

  @NonNull
  public final TextView tvUserPrompt3;

  @NonNull
  public final TextView tvUserPrompt4;

  @NonNull
  public final TextView tvUserPrompt5;

  @NonNull
  public final TextView tvUserPrompt6;

  @NonNull
  public final TextView tvUserPrompt7;

  @NonNull
  public final TextView tvUserPrompt8;

  /**
   * Takes 34 views in a fixed order: the Flow, the eight icons, eight labels, eight containers,
   * the name and eight prompts. Within each group of eight every view has the same type, so a
   * shifted argument still compiles and puts a view in the wrong field.
   */
  protected InUserLineFoot1V2Binding(Object _bindingComponent, View _root, int _localFieldCount, Flow actionFlow, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3, ImageView ivImg4, ImageView ivImg5, ImageView ivImg6, ImageView ivImg7, ImageView ivImg8, TextView ivText1, TextView ivText2, TextView ivText3, TextView ivText4, TextView ivText5, TextView ivText6, TextView ivText7, TextView ivText8, LinearLayout llMain1, LinearLayout llMain2, LinearLayout llMain3, LinearLayout llMain4, LinearLayout llMain5, LinearLayout llMain6, LinearLayout llMain7, LinearLayout llMain8, TextView tvName, TextView tvUserPrompt1, TextView tvUserPrompt2, TextView tvUserPrompt3, TextView tvUserPrompt4, TextView tvUserPrompt5, TextView tvUserPrompt6, TextView tvUserPrompt7, TextView tvUserPrompt8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFlow = actionFlow;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.ivImg7 = ivImg7;
    this.ivImg8 = ivImg8;
    this.ivText1 = ivText1;
    this.ivText2 = ivText2;
    this.ivText3 = ivText3;
    this.ivText4 = ivText4;
    this.ivText5 = ivText5;
    this.ivText6 = ivText6;
    this.ivText7 = ivText7;
    this.ivText8 = ivText8;
    this.llMain1 = llMain1;
    this.llMain2 = llMain2;
    this.llMain3 = llMain3;
    this.llMain4 = llMain4;
    this.llMain5 = llMain5;
    this.llMain6 = llMain6;
    this.llMain7 = llMain7;
    this.llMain8 = llMain8;
    this.tvName = tvName;
    this.tvUserPrompt1 = tvUserPrompt1;
    this.tvUserPrompt2 = tvUserPrompt2;
    this.tvUserPrompt3 = tvUserPrompt3;
    this.tvUserPrompt4 = tvUserPrompt4;
    this.tvUserPrompt5 = tvUserPrompt5;
    this.tvUserPrompt6 = tvUserPrompt6;
    this.tvUserPrompt7 = tvUserPrompt7;
    this.tvUserPrompt8 = tvUserPrompt8;
  }

  @NonNull
  public static InUserLineFoot1V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every three-argument inflate call lands here; it resolves the concrete class through the
   * layout id.
   */
  @NonNull
  @Deprecated
  public static InUserLineFoot1V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InUserLineFoot1V2Binding>inflateInternal(inflater, R.layout.in_user_line_foot1_v2, root, attachToRoot, component);
  }

  @NonNull
  public static InUserLineFoot1V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineFoot1V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InUserLineFoot1V2Binding>inflateInternal(inflater, R.layout.in_user_line_foot1_v2, null, false, component);
  }

  /**
   * Binds a view already inflated from in_user_line_foot1_v2, using the default component.
   */
  public static InUserLineFoot1V2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserLineFoot1V2Binding bind(@NonNull View view, @Nullable Object component) {
    return (InUserLineFoot1V2Binding)bind(component, view, R.layout.in_user_line_foot1_v2);
  }
}
