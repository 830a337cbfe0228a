/*
 * Creates or attaches the binding for the activity_user_priveacy_setting layout through static
 * factories. The three-argument inflate, the one-argument inflate and the one-argument bind add
 * the default component from DataBindingUtil. They then call their four-, two- and two-argument
 * counterparts, which hand R.layout.activity_user_priveacy_setting to ViewDataBinding so it can
 * build the matching subclass.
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
 * References to the id-bearing views of activity_user_priveacy_setting.
 */
public abstract class ActivityUserPriveacySettingBinding extends ViewDataBinding {
  protected ActivityUserPriveacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUserPriveacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPriveacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPriveacySettingBinding>inflateInternal(inflater, R.layout.activity_user_priveacy_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPriveacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPriveacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityUserPriveacySettingBinding>inflateInternal(inflater, R.layout.activity_user_priveacy_setting, null, false, component);
  }

  public static ActivityUserPriveacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPriveacySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind. The cast to this type assumes view came
    // from activity_user_priveacy_setting.
    return (ActivityUserPriveacySettingBinding)bind(component, view, R.layout.activity_user_priveacy_setting);
  }
}
