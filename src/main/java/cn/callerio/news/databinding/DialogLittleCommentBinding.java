/*
 * Gives typed access to the one id-bearing view of the dialog_little_comment layout, a FrameLayout
 * named flCommentGroup. Static inflate overloads create that layout from a LayoutInflater, while
 * bind overloads attach to a view that is already inflated. Both hand the layout id to the data
 * binding library, which builds the concrete subclass and supplies the FrameLayout to the
 * protected constructor. Overloads with no component parameter fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_little_comment.
 */
public abstract class DialogLittleCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCommentGroup;

  /**
   * Keeps the FrameLayout in a final field, so later code can place content into that group
   * without looking it up again.
   */
  protected DialogLittleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCommentGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCommentGroup = flCommentGroup;
  }

  @NonNull
  public static DialogLittleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLittleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLittleCommentBinding>inflateInternal(inflater, R.layout.dialog_little_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLittleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLittleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and no attachment; the caller adds the root wherever it is
    // needed.
    return ViewDataBinding.<DialogLittleCommentBinding>inflateInternal(inflater, R.layout.dialog_little_comment, null, false, component);
  }

  public static DialogLittleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLittleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against this layout's id through the library and narrows the result to
    // this type.
    return (DialogLittleCommentBinding)bind(component, view, R.layout.dialog_little_comment);
  }
}
