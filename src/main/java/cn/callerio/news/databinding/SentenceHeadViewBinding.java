/*
 * Supplies inflate and bind factories that yield a binding for the sentence_head_view layout. The
 * overloads without a component use DataBindingUtil's default component and forward to deprecated
 * overloads, which call ViewDataBinding with R.layout.sentence_head_view; no view references are
 * kept here.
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
 * References to the id-bearing views of sentence_head_view.
 */
public abstract class SentenceHeadViewBinding extends ViewDataBinding {
  /**
   * Protected constructor used by subclasses; all arguments go to ViewDataBinding.
   */
  protected SentenceHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SentenceHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SentenceHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the view is returned without being added to root.
    return ViewDataBinding.<SentenceHeadViewBinding>inflateInternal(inflater, R.layout.sentence_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static SentenceHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SentenceHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<SentenceHeadViewBinding>inflateInternal(inflater, R.layout.sentence_head_view, null, false, component);
  }

  public static SentenceHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SentenceHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from sentence_head_view yields this binding type, since the layout id
    // drives the lookup.
    return (SentenceHeadViewBinding)bind(component, view, R.layout.sentence_head_view);
  }
}
