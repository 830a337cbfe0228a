/*
 * Gives typed access to the fragment_setting views: a LinearLayout container, fifteen
 * SuperTextView rows and two TextViews. Static factories either inflate the layout or attach to a
 * tree already inflated from it. All factories end in ViewDataBinding helpers given
 * R.layout.fragment_setting, which build the concrete subclass. The non-deprecated overloads only
 * add DataBindingUtil's default component. Each field is final and filled once by the constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.view.textview.SuperTextView;

/**
 * The layout's root view has no field here; callers reach it through getRoot().
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Field order matches the constructor. Because fifteen parameters share the SuperTextView type,
   * a subclass that passes them out of order would compile and silently attach the wrong row.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SuperTextView stvClearCache;

  @NonNull
  public final SuperTextView stvPrivacySetting;

  @NonNull
  public final SuperTextView stvPrivecyUserInfo;

  @NonNull
  public final SuperTextView stvPrivecyUserShare;

  @NonNull
  public final SuperTextView stvPrivecyWeb;

  @NonNull
  public final SuperTextView stvRate;

  @NonNull
  public final SuperTextView stvService;

  @NonNull
  public final SuperTextView stvSettingAutoPlay;

  @NonNull
  public final SuperTextView stvSettingContinuePlay;

  @NonNull
  public final SuperTextView stvSettingFont;

  @NonNull
  public final SuperTextView stvSettingItemAboutus;

  @NonNull
  public final SuperTextView stvSettingNotWifi;

  @NonNull
  public final SuperTextView stvSettingVersion;

  @NonNull
  public final SuperTextView stvUserManager;

  @NonNull
  public final SuperTextView stvUserProtocol;

  /**
   * A plain TextView, unlike the SuperTextView rows.
   */
  @NonNull
  public final TextView ttVersion;

  @NonNull
  public final TextView tvLoginOut;

  /**
   * Stores each view exactly once. _localFieldCount is handed to the base class for
   * observable-field tracking.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, SuperTextView stvClearCache, SuperTextView stvPrivacySetting,
      SuperTextView stvPrivecyUserInfo, SuperTextView stvPrivecyUserShare,
      SuperTextView stvPrivecyWeb, SuperTextView stvRate, SuperTextView stvService,
      SuperTextView stvSettingAutoPlay, SuperTextView stvSettingContinuePlay,
      SuperTextView stvSettingFont, SuperTextView stvSettingItemAboutus,
      SuperTextView stvSettingNotWifi, SuperTextView stvSettingVersion,
      SuperTextView stvUserManager, SuperTextView stvUserProtocol, TextView ttVersion,
      TextView tvLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.stvClearCache = stvClearCache;
    this.stvPrivacySetting = stvPrivacySetting;
    this.stvPrivecyUserInfo = stvPrivecyUserInfo;
    this.stvPrivecyUserShare = stvPrivecyUserShare;
    this.stvPrivecyWeb = stvPrivecyWeb;
    this.stvRate = stvRate;
    this.stvService = stvService;
    this.stvSettingAutoPlay = stvSettingAutoPlay;
    this.stvSettingContinuePlay = stvSettingContinuePlay;
    this.stvSettingFont = stvSettingFont;
    this.stvSettingItemAboutus = stvSettingItemAboutus;
    this.stvSettingNotWifi = stvSettingNotWifi;
    this.stvSettingVersion = stvSettingVersion;
    this.stvUserManager = stvUserManager;
    this.stvUserProtocol = stvUserProtocol;
    this.ttVersion = ttVersion;
    this.tvLoginOut = tvLoginOut;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the root
   * view itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates detached (null root, attachToRoot false).
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout instead of inflating a new one.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type. The layout id makes the result this class, so
    // the cast holds.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
