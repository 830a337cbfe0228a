/*
 * Gives typed access to the four id-bearing views of layout_short_video_box through final fields,
 * plus inflate and bind factories. A subclass looks up the views and passes them to the protected
 * constructor. The component-free overloads add DataBindingUtil.getDefaultComponent() and defer to
 * the deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.layout_short_video_box.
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
 * References to the id-bearing views of layout_short_video_box.
 */
public abstract class LayoutShortVideoBoxBinding extends ViewDataBinding {
  /**
   * The Impl fills this from bindings slot 3.
   */
  @NonNull
  public final ImageView boxIcon;

  /**
   * The Impl fills this from bindings slot 4.
   */
  @NonNull
  public final TextView boxMessage;

  /**
   * The Impl fills this from bindings slot 2.
   */
  @NonNull
  public final TextView boxPrompt;

  /**
   * Holds the prompt views; the Impl fills it from bindings slot 1.
   */
  @NonNull
  public final LinearLayout boxPromptView;

  /**
   * Views must be passed as icon, message, prompt, then prompt container; the fields are final, so
   * this is the only place they are set.
   */
  protected LayoutShortVideoBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView boxIcon, TextView boxMessage, TextView boxPrompt, LinearLayout boxPromptView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxIcon = boxIcon;
    this.boxMessage = boxMessage;
    this.boxPrompt = boxPrompt;
    this.boxPromptView = boxPromptView;
  }

  @NonNull
  public static LayoutShortVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShortVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutShortVideoBoxBinding>inflateInternal(inflater, R.layout.layout_short_video_box, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShortVideoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShortVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller must attach the returned view.
    return ViewDataBinding.<LayoutShortVideoBoxBinding>inflateInternal(inflater, R.layout.layout_short_video_box, null, false, component);
  }

  public static LayoutShortVideoBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShortVideoBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_short_video_box.
    return (LayoutShortVideoBoxBinding)bind(component, view, R.layout.layout_short_video_box);
  }
}
