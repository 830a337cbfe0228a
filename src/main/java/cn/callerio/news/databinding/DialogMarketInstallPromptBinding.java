/*
 * Binding type for dialog_market_install_prompt exposing three of its views as non-null public
 * fields: an action text, a close image and a prompt text. A subclass resolves them and hands them
 * to the protected constructor, which stores each once. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout's id, and bind attaches to an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_market_install_prompt.
 */
public abstract class DialogMarketInstallPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView marketInstallAction;

  @NonNull
  public final ImageView marketInstallClose;

  @NonNull
  public final TextView marketInstallPrompt;

  /**
   * Views arrive in the order action, close, prompt, which the subclass's super call must follow.
   */
  protected DialogMarketInstallPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView marketInstallAction, ImageView marketInstallClose, TextView marketInstallPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketInstallAction = marketInstallAction;
    this.marketInstallClose = marketInstallClose;
    this.marketInstallPrompt = marketInstallPrompt;
  }

  @NonNull
  public static DialogMarketInstallPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketInstallPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every four-argument inflate call ends here, and the two-argument component variant below
    // passes the same layout id.
    return ViewDataBinding.<DialogMarketInstallPromptBinding>inflateInternal(inflater, R.layout.dialog_market_install_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarketInstallPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketInstallPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMarketInstallPromptBinding>inflateInternal(inflater, R.layout.dialog_market_install_prompt, null, false, component);
  }

  public static DialogMarketInstallPromptBinding bind(@NonNull View view) {
    // Non-deprecated entry for an already-inflated view. It supplies the default component and
    // defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarketInstallPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMarketInstallPromptBinding)bind(component, view, R.layout.dialog_market_install_prompt);
  }
}
