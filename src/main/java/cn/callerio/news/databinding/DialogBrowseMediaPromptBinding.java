/*
 * Gives typed access to the three TextViews of dialog_browse_media_prompt and the factories that
 * produce the binding. Inflate overloads create the views from the layout, and bind overloads
 * adopt an already inflated root; both pass the layout id to ViewDataBinding. The concrete
 * subclass then fills the three final fields through the protected constructor.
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
 * References to the id-bearing views of dialog_browse_media_prompt.
 */
public abstract class DialogBrowseMediaPromptBinding extends ViewDataBinding {
  /**
   * All three view fields are assigned once in the constructor and marked non-null, so callers can
   * read them as soon as inflate or bind returns.
   */
  @NonNull
  public final TextView promptAction;

  @NonNull
  public final TextView promptExit;

  @NonNull
  public final TextView promptMessage;

  /**
   * Parameter order is action, exit, message; a subclass must pass its mapped views in this order,
   * which differs from the order of the ids in its lookup table.
   */
  protected DialogBrowseMediaPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView promptAction, TextView promptExit, TextView promptMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promptAction = promptAction;
    this.promptExit = promptExit;
    this.promptMessage = promptMessage;
  }

  @NonNull
  public static DialogBrowseMediaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowseMediaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBrowseMediaPromptBinding>inflateInternal(inflater, R.layout.dialog_browse_media_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrowseMediaPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attach, so the returned root has no parent and no parent-derived
   * layout params.
   */
  @NonNull
  @Deprecated
  public static DialogBrowseMediaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBrowseMediaPromptBinding>inflateInternal(inflater, R.layout.dialog_browse_media_prompt, null, false, component);
  }

  public static DialogBrowseMediaPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowseMediaPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBrowseMediaPromptBinding)bind(component, view, R.layout.dialog_browse_media_prompt);
  }
}
