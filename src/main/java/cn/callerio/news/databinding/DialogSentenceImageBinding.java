/*
 * Gives a binding type for dialog_sentence_image, a layout with no id-bearing views, so it exposes
 * no fields and is used only to inflate or wrap the layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads end in the library bind.
 * Those without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_sentence_image.
 */
public abstract class DialogSentenceImageBinding extends ViewDataBinding {
  /**
   * Passes everything straight to ViewDataBinding, since there are no view references to store.
   */
  protected DialogSentenceImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSentenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true the tree
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSentenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSentenceImageBinding>inflateInternal(inflater, R.layout.dialog_sentence_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSentenceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSentenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSentenceImageBinding>inflateInternal(inflater, R.layout.dialog_sentence_image, null, false, component);
  }

  public static DialogSentenceImageBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_sentence_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSentenceImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSentenceImageBinding)bind(component, view, R.layout.dialog_sentence_image);
  }
}
