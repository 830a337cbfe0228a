/*
 * Typed handle on the layout_reward_guide2 layout that exposes its seven id-bearing views as
 * public final fields: two LinearLayout groups, an ImageView, three TextViews and a Lottie
 * animation view. A concrete subclass resolves those views from the inflated tree and passes them,
 * in the constructor's parameter order, to be stored once. The static inflate and bind overloads
 * obtain such a subclass through ViewDataBinding using this layout's id, with the non-deprecated
 * ones filling in DataBindingUtil's default component.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of layout_reward_guide2.
 */
public abstract class LayoutRewardGuide2Binding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout articleInfoLayout;

  @NonNull
  public final ImageView articlePicture;

  @NonNull
  public final TextView articleRewardText;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive in alphabetical field order, not layout order; a subclass must match each
   * view to its parameter by type and name.
   */
  protected LayoutRewardGuide2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout articleInfoLayout, ImageView articlePicture, TextView articleRewardText, TextView articleTitle, LinearLayout contentGroup, LottieAnimationView lottie, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleInfoLayout = articleInfoLayout;
    this.articlePicture = articlePicture;
    this.articleRewardText = articleRewardText;
    this.articleTitle = articleTitle;
    this.contentGroup = contentGroup;
    this.lottie = lottie;
    this.title = title;
  }

  @NonNull
  public static LayoutRewardGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardGuide2Binding>inflateInternal(inflater, R.layout.layout_reward_guide2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; add getRoot() to a parent to show it.
    return ViewDataBinding.<LayoutRewardGuide2Binding>inflateInternal(inflater, R.layout.layout_reward_guide2, null, false, component);
  }

  public static LayoutRewardGuide2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardGuide2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRewardGuide2Binding)bind(component, view, R.layout.layout_reward_guide2);
  }
}
