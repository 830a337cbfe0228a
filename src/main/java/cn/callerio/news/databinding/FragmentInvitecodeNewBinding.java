/*
 * Supplies static factories that inflate or bind the invite code layout and return it as this
 * typed binding, with no view fields of its own. The shorter overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass the layout's resource id to
 * inflateInternal or ViewDataBinding.bind.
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
 * References to the id-bearing views of fragment_invitecode_new.
 */
public abstract class FragmentInvitecodeNewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count tells the base how many observables to
   * track, and the subclass here passes 0.
   */
  protected FragmentInvitecodeNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInvitecodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitecodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views join root; when false, root only lends layout
    // params, and a null root lends none.
    return ViewDataBinding.<FragmentInvitecodeNewBinding>inflateInternal(inflater, R.layout.fragment_invitecode_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitecodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitecodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating into a null parent without attaching, so the root view starts with no
    // parent.
    return ViewDataBinding.<FragmentInvitecodeNewBinding>inflateInternal(inflater, R.layout.fragment_invitecode_new, null, false, component);
  }

  public static FragmentInvitecodeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitecodeNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvitecodeNewBinding)bind(component, view, R.layout.fragment_invitecode_new);
  }
}
