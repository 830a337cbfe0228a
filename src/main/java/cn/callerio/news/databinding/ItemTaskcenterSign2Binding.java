/*
 * Typed access to the seven id-bearing views of item_taskcenter_sign2: days, price and topHintText
 * text views, a LottieAnimationView icon, two plain View lines and a FrameLayout topHint. A
 * subclass finds and casts these views, and the protected constructor stores them in public final
 * fields for callers. Overloads without a component fetch DataBindingUtil's default and forward to
 * deprecated overloads. Those pass R.layout.item_taskcenter_sign2 to ViewDataBinding for inflation
 * or binding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of item_taskcenter_sign2.
 */
public abstract class ItemTaskcenterSign2Binding extends ViewDataBinding {
  @NonNull
  public final TextView days;

  @NonNull
  public final LottieAnimationView icon;

  /**
   * Typed as plain View, so only View methods are available on lineLeft and lineRight without a
   * cast.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView price;

  @NonNull
  public final FrameLayout topHint;

  @NonNull
  public final TextView topHintText;

  /**
   * Arguments come in alphabetical field order; ItemTaskcenterSign2BindingImpl supplies
   * bindings[7], [5], [4], [6], [3], [1], [2] to match.
   */
  protected ItemTaskcenterSign2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView days, LottieAnimationView icon, View lineLeft, View lineRight, TextView price, FrameLayout topHint, TextView topHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.days = days;
    this.icon = icon;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.price = price;
    this.topHint = topHint;
    this.topHintText = topHintText;
  }

  @NonNull
  public static ItemTaskcenterSign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskcenterSign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskcenterSign2Binding>inflateInternal(inflater, R.layout.item_taskcenter_sign2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskcenterSign2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskcenterSign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item's top-level layout attributes are not turned into layout
    // parameters until the caller adds the view to a container.
    return ViewDataBinding.<ItemTaskcenterSign2Binding>inflateInternal(inflater, R.layout.item_taskcenter_sign2, null, false, component);
  }

  public static ItemTaskcenterSign2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskcenterSign2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_taskcenter_sign2 layout.
    return (ItemTaskcenterSign2Binding)bind(component, view, R.layout.item_taskcenter_sign2);
  }
}
