/*
 * Produces bindings for the prompt_video_accelerate layout and exposes its tv_text view as the
 * tvText field. Inflate and bind overloads without a component fill in DataBindingUtil's default
 * and forward to deprecated overloads, which pass R.layout.prompt_video_accelerate to
 * ViewDataBinding; the subclass supplies tvText through the constructor, so it is set once and
 * never changes.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of prompt_video_accelerate.
 */
public abstract class PromptVideoAccelerateBinding extends ViewDataBinding {
  /**
   * The TextView with id tv_text, found during mapping and passed in by the subclass.
   */
  @NonNull
  public final TextView tvText;

  /**
   * tvText is stored after super runs, so it is assigned before any subclass code uses it.
   */
  protected PromptVideoAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static PromptVideoAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptVideoAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<PromptVideoAccelerateBinding>inflateInternal(inflater, R.layout.prompt_video_accelerate, root, attachToRoot, component);
  }

  @NonNull
  public static PromptVideoAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptVideoAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root is returned unattached.
    return ViewDataBinding.<PromptVideoAccelerateBinding>inflateInternal(inflater, R.layout.prompt_video_accelerate, null, false, component);
  }

  public static PromptVideoAccelerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptVideoAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works when view was inflated from prompt_video_accelerate, since the library picks
    // the binding class by that layout id.
    return (PromptVideoAccelerateBinding)bind(component, view, R.layout.prompt_video_accelerate);
  }
}
