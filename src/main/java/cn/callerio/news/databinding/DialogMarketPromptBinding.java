/*
 * Binding type for dialog_market_prompt exposing three text views of that layout as non-null
 * public fields. A subclass resolves them and passes them to the protected constructor, which
 * stores each once. The static inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout's id, and bind attaches to an already-inflated view. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_market_prompt.
 */
public abstract class DialogMarketPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView marketPromptCancel;

  @NonNull
  public final TextView marketPromptMessage;

  @NonNull
  public final TextView marketPromptRefresh;

  /**
   * Parameter order is cancel, message, refresh. The subclass's super call supplies its slots in
   * this same order.
   */
  protected DialogMarketPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView marketPromptCancel, TextView marketPromptMessage, TextView marketPromptRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketPromptCancel = marketPromptCancel;
    this.marketPromptMessage = marketPromptMessage;
    this.marketPromptRefresh = marketPromptRefresh;
  }

  @NonNull
  public static DialogMarketPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true. Otherwise root may only supply layout
    // parameters, and the returned view stays detached.
    return ViewDataBinding.<DialogMarketPromptBinding>inflateInternal(inflater, R.layout.dialog_market_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarketPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMarketPromptBinding>inflateInternal(inflater, R.layout.dialog_market_prompt, null, false, component);
  }

  public static DialogMarketPromptBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the deprecated overload, which does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarketPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMarketPromptBinding)bind(component, view, R.layout.dialog_market_prompt);
  }
}
