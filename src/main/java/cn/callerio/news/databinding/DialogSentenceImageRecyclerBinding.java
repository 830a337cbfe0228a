/*
 * Binding type for dialog_sentence_image_recycler. The layout has no id-bearing views, so no view
 * fields exist and the class only inflates or wraps the layout. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and all bind overloads reach the library
 * bind with it, using DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * References to the id-bearing views of dialog_sentence_image_recycler.
 */
public abstract class DialogSentenceImageRecyclerBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what ViewDataBinding keeps.
   */
  protected DialogSentenceImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSentenceImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; if it is given with attachToRoot false, it only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSentenceImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSentenceImageRecyclerBinding>inflateInternal(inflater, R.layout.dialog_sentence_image_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSentenceImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSentenceImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSentenceImageRecyclerBinding>inflateInternal(inflater, R.layout.dialog_sentence_image_recycler, null, false, component);
  }

  public static DialogSentenceImageRecyclerBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from dialog_sentence_image_recycler.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSentenceImageRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSentenceImageRecyclerBinding)bind(component, view, R.layout.dialog_sentence_image_recycler);
  }
}
