/*
 * Gives typed access to the seventeen views of the fragment_debug_app_info layout and creates
 * instances of this binding. The views are a DivideLinearLayout, a DivideTextView and fifteen
 * TextViews. All inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads reach ViewDataBinding.bind with it. The overloads without a component fill
 * it in with DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes
 * them to the constructor, which stores each in a final field once.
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
import cn.callerio.news.basic.widget.DivideLinearLayout;
import cn.callerio.news.view.DivideTextView;

public abstract class FragmentDebugAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final DivideLinearLayout llContainer;

  @NonNull
  public final TextView tvAndroidId;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvIid;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvInnerVersion;

  @NonNull
  public final TextView tvJpushInfo;

  @NonNull
  public final TextView tvOaid;

  @NonNull
  public final TextView tvOsApi;

  @NonNull
  public final TextView tvOsVersion;

  @NonNull
  public final TextView tvUmengChannel;

  @NonNull
  public final DivideTextView tvUuid;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Parameters come in the alphabetical order of the field names, not the order the views appear
   * in the layout. A subclass must pass each view in the matching position. Most parameters share
   * the TextView type, so the compiler will not catch a swapped pair.
   */
  protected FragmentDebugAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DivideLinearLayout llContainer, TextView tvAndroidId, TextView tvChannel,
      TextView tvDeviceBrand, TextView tvDeviceId, TextView tvDeviceModel, TextView tvIid,
      TextView tvImei, TextView tvInnerVersion, TextView tvJpushInfo, TextView tvOaid,
      TextView tvOsApi, TextView tvOsVersion, TextView tvUmengChannel, DivideTextView tvUuid,
      TextView tvVersion, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvAndroidId = tvAndroidId;
    this.tvChannel = tvChannel;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvIid = tvIid;
    this.tvImei = tvImei;
    this.tvInnerVersion = tvInnerVersion;
    this.tvJpushInfo = tvJpushInfo;
    this.tvOaid = tvOaid;
    this.tvOsApi = tvOsApi;
    this.tvOsVersion = tvOsVersion;
    this.tvUmengChannel = tvUmengChannel;
    this.tvUuid = tvUuid;
    this.tvVersion = tvVersion;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static FragmentDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view and its binding for this layout id and returns the binding
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentDebugAppInfoBinding>inflateInternal(inflater, R.layout.fragment_debug_app_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent; the caller must add it to one.
    return ViewDataBinding.<FragmentDebugAppInfoBinding>inflateInternal(inflater, R.layout.fragment_debug_app_info, null, false, component);
  }

  public static FragmentDebugAppInfoBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that was inflated from fragment_debug_app_info.
    return (FragmentDebugAppInfoBinding)bind(component, view, R.layout.fragment_debug_app_info);
  }
}
