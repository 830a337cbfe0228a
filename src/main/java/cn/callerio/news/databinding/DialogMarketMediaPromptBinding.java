/*
 * Binding type for dialog_market_media_prompt exposing three text views of that layout as non-null
 * public fields. A subclass resolves them and passes them to the protected constructor. The static
 * inflate and bind overloads obtain instances through ViewDataBinding with this layout's id, using
 * DataBindingUtil.getDefaultComponent() whenever no component is given.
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
 * References to the id-bearing views of dialog_market_media_prompt.
 */
public abstract class DialogMarketMediaPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView marketPromptAction;

  @NonNull
  public final TextView marketPromptExit;

  @NonNull
  public final TextView marketPromptMessage;

  /**
   * Fields are assigned once here and never change. The order action, exit, message must match the
   * subclass's super call.
   */
  protected DialogMarketMediaPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView marketPromptAction, TextView marketPromptExit, TextView marketPromptMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketPromptAction = marketPromptAction;
    this.marketPromptExit = marketPromptExit;
    this.marketPromptMessage = marketPromptMessage;
  }

  @NonNull
  public static DialogMarketMediaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketMediaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMarketMediaPromptBinding>inflateInternal(inflater, R.layout.dialog_market_media_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarketMediaPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketMediaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned unattached.
    return ViewDataBinding.<DialogMarketMediaPromptBinding>inflateInternal(inflater, R.layout.dialog_market_media_prompt, null, false, component);
  }

  public static DialogMarketMediaPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarketMediaPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this binding type.
    return (DialogMarketMediaPromptBinding)bind(component, view, R.layout.dialog_market_media_prompt);
  }
}
