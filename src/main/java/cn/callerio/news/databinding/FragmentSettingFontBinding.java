/*
 * Typed views of fragment_setting_font. One of them, inBottom, is itself a binding for an included
 * snack_textfont layout, so that layout's views are reached through it. Factories pass
 * R.layout.fragment_setting_font to ViewDataBinding helpers, and the default-component overloads
 * just forward.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public abstract class FragmentSettingFontBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * A nested binding rather than a View. Its views are inBottom's own fields, and its root comes
   * from inBottom.getRoot().
   */
  @NonNull
  public final SnackTextfontBinding inBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field order; the subclass passes 1 as _localFieldCount so that inBottom
   * can be observed.
   */
  protected FragmentSettingFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, SnackTextfontBinding inBottom, TextView tvContent,
      TextView tvPrompt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inBottom = inBottom;
    this.tvContent = tvContent;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSettingFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingFontBinding>inflateInternal(inflater, R.layout.fragment_setting_font, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingFontBinding>inflateInternal(inflater, R.layout.fragment_setting_font, null, false, component);
  }

  public static FragmentSettingFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the result this binding's class, so the cast holds.
    return (FragmentSettingFontBinding)bind(component, view, R.layout.fragment_setting_font);
  }
}
