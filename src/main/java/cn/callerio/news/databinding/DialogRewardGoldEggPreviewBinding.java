/*
 * Holds typed references to the twelve named views of dialog_reward_gold_egg_preview, including a
 * MarqueeView and two JdTextView fields, and exposes static inflate and bind methods. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The two
 * non-deprecated inflate forms and the one-argument bind only add
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up once and passes
 * them to the constructor, after which the final fields never change.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.view.JdTextView;

import com.gongwen.marqueen.MarqueeView;

public abstract class DialogRewardGoldEggPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llayoutBtn;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView redPackLabel;

  @NonNull
  public final JdTextView redPackText;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final JdTextView scoreText;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final LinearLayout textCoinGroup;

  @NonNull
  public final LinearLayout textRedGroup;

  /**
   * Parameters arrive in field order, and several share a type: three TextView labels, two
   * JdTextView values, two LinearLayout groups and two ImageView fields. A mix-up in the call
   * compiles but binds the wrong view.
   */
  protected DialogRewardGoldEggPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, AppCompatImageView imgVideo, ImageView ivClose,
      LinearLayout llayoutBtn, MarqueeView marqueeView, TextView redPackLabel, JdTextView redPackText,
      TextView scoreLabel, JdTextView scoreText, TextView textBtn, LinearLayout textCoinGroup,
      LinearLayout textRedGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.imgVideo = imgVideo;
    this.ivClose = ivClose;
    this.llayoutBtn = llayoutBtn;
    this.marqueeView = marqueeView;
    this.redPackLabel = redPackLabel;
    this.redPackText = redPackText;
    this.scoreLabel = scoreLabel;
    this.scoreText = scoreText;
    this.textBtn = textBtn;
    this.textCoinGroup = textCoinGroup;
    this.textRedGroup = textRedGroup;
  }

  @NonNull
  public static DialogRewardGoldEggPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardGoldEggPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogRewardGoldEggPreviewBinding>inflateInternal(inflater, R.layout.dialog_reward_gold_egg_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardGoldEggPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardGoldEggPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without a container's layout parameters.
    return ViewDataBinding.<DialogRewardGoldEggPreviewBinding>inflateInternal(inflater, R.layout.dialog_reward_gold_egg_preview, null, false, component);
  }

  public static DialogRewardGoldEggPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardGoldEggPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id selects which binding the base bind returns.
    return (DialogRewardGoldEggPreviewBinding)bind(component, view, R.layout.dialog_reward_gold_egg_preview);
  }
}
