/*
 * Gives typed access to the dialog_live_play layout's one id-bearing view, a LottieAnimationView
 * named lottieView. Static inflate overloads build the layout from a LayoutInflater, and bind
 * overloads wrap a view that already exists. Both send this layout's id to the data binding
 * library, which creates the concrete subclass and passes in the found animation view. An overload
 * with no component argument uses DataBindingUtil.getDefaultComponent().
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_live_play.
 */
public abstract class DialogLivePlayBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Keeps the animation view in a final field, so callers can start or stop it without a view
   * lookup.
   */
  protected DialogLivePlayBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
  }

  @NonNull
  public static DialogLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLivePlayBinding>inflateInternal(inflater, R.layout.dialog_live_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is not yet in any view group.
    return ViewDataBinding.<DialogLivePlayBinding>inflateInternal(inflater, R.layout.dialog_live_play, null, false, component);
  }

  public static DialogLivePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout's id through the library and narrows the result to this
    // type.
    return (DialogLivePlayBinding)bind(component, view, R.layout.dialog_live_play);
  }
}
