/*
 * Binding type for dialog_market_detain_prompt that exposes four views of that layout as non-null
 * public fields: three text views and one image view. The subclass resolves those views and hands
 * them to the protected constructor, which stores each once. The static inflate and bind overloads
 * create or attach an instance through ViewDataBinding using this layout's id. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_market_detain_prompt.
 */
public abstract class DialogMarketDetainPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView marketDetainAction;

  @NonNull
  public final TextView marketDetainCancel;

  @NonNull
  public final ImageView marketDetainClose;

  @NonNull
  public final TextView marketDetainPrompt;

  /**
   * Parameter order is action, cancel, close, prompt. The subclass passes its mapped views in
   * exactly this order, so changing it means changing that call too.
   */
  protected DialogMarketDetainPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView marketDetainAction, TextView marketDetainCancel, ImageView marketDetainClose, TextView marketDetainPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketDetainAction = marketDetainAction;
    this.marketDetainCancel = marketDetainCancel;
    this.marketDetainClose = marketDetainClose;
    this.marketDetainPrompt = marketDetainPrompt;
  }

  @NonNull
  public static DialogMarketDetainPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketDetainPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<DialogMarketDetainPromptBinding>inflateInternal(inflater, R.layout.dialog_market_detain_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarketDetainPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketDetainPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMarketDetainPromptBinding>inflateInternal(inflater, R.layout.dialog_market_detain_prompt, null, false, component);
  }

  public static DialogMarketDetainPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarketDetainPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id to this type.
    return (DialogMarketDetainPromptBinding)bind(component, view, R.layout.dialog_market_detain_prompt);
  }
}
