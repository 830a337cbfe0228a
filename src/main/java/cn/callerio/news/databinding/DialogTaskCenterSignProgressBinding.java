/*
 * Exposes seven views of the dialog_task_center_sign_progress layout as final fields, among them a
 * ConstraintLayout Group and a TickerView for the amount. It also offers static inflate and bind
 * entry points. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the overload that passes the layout id to inflateInternal or bind. Callers drive
 * the dialog by changing these views directly.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import com.robinhood.ticker.TickerView;

/**
 * References to the id-bearing views of dialog_task_center_sign_progress.
 */
public abstract class DialogTaskCenterSignProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComfirm;

  /**
   * A ConstraintLayout Group, so changing its visibility also applies to the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHeader;

  /**
   * Typed as TickerView rather than TextView, so code that sets the amount must use TickerView's
   * API.
   */
  @NonNull
  public final TickerView textMoeny;

  @NonNull
  public final TextView textMoenyAdd;

  @NonNull
  public final TextView textMsg;

  /**
   * Parameters come in alphabetical field order. A subclass must keep that order, since the two
   * ImageViews and the two TextViews would still compile if swapped.
   */
  protected DialogTaskCenterSignProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComfirm, Group contentGroup, ImageView imgClose, ImageView imgHeader, TickerView textMoeny, TextView textMoenyAdd, TextView textMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComfirm = btnComfirm;
    this.contentGroup = contentGroup;
    this.imgClose = imgClose;
    this.imgHeader = imgHeader;
    this.textMoeny = textMoeny;
    this.textMoenyAdd = textMoenyAdd;
    this.textMsg = textMsg;
  }

  @NonNull
  public static DialogTaskCenterSignProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterSignProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it provides layout parameters; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogTaskCenterSignProgressBinding>inflateInternal(inflater, R.layout.dialog_task_center_sign_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterSignProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component for the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterSignProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root returned is detached.
    return ViewDataBinding.<DialogTaskCenterSignProgressBinding>inflateInternal(inflater, R.layout.dialog_task_center_sign_progress, null, false, component);
  }

  public static DialogTaskCenterSignProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterSignProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_task_center_sign_progress.
    return (DialogTaskCenterSignProgressBinding)bind(component, view, R.layout.dialog_task_center_sign_progress);
  }
}
