/*
 * Holds the seven id-bearing views of fragment_userinfo, six SuperTextView fields and one
 * TitleBar, as final fields set once by the constructor. Static factories either inflate the
 * layout or attach to an existing root view. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated component-taking ones, which call
 * ViewDataBinding with the fixed layout id.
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
import cn.callerio.news.basic.widget.TitleBar;
import cn.callerio.news.view.textview.SuperTextView;

/**
 * References to the id-bearing views of fragment_userinfo.
 */
public abstract class FragmentUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvUserAddress;

  @NonNull
  public final SuperTextView stvUserBirthday;

  @NonNull
  public final SuperTextView stvUserCover;

  @NonNull
  public final SuperTextView stvUserDesc;

  @NonNull
  public final SuperTextView stvUserName;

  @NonNull
  public final SuperTextView stvUserSex;

  @NonNull
  public final TitleBar titlebarContainer;

  /**
   * Subclasses must pass views in this parameter order, which is alphabetical by field name:
   * stvUserAddress first, titlebarContainer last. Swapping two SuperTextView arguments would still
   * compile but would bind a field to the wrong view.
   */
  protected FragmentUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView stvUserAddress, SuperTextView stvUserBirthday, SuperTextView stvUserCover, SuperTextView stvUserDesc, SuperTextView stvUserName, SuperTextView stvUserSex, TitleBar titlebarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvUserAddress = stvUserAddress;
    this.stvUserBirthday = stvUserBirthday;
    this.stvUserCover = stvUserCover;
    this.stvUserDesc = stvUserDesc;
    this.stvUserName = stvUserName;
    this.stvUserSex = stvUserSex;
    this.titlebarContainer = titlebarContainer;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserinfoBinding>inflateInternal(inflater, R.layout.fragment_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned with no parent and unattached, so the caller must place the root view itself.
    return ViewDataBinding.<FragmentUserinfoBinding>inflateInternal(inflater, R.layout.fragment_userinfo, null, false, component);
  }

  public static FragmentUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_userinfo layout. The cast narrows the binding looked up
    // for that layout id.
    return (FragmentUserinfoBinding)bind(component, view, R.layout.fragment_userinfo);
  }
}
