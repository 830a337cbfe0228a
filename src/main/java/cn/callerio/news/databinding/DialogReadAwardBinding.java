/*
 * Gives typed access to the views of the dialog_read_award layout and the ways to create or attach
 * a binding for it. A subclass takes each view from the mapped binding array and hands it to the
 * constructor, which stores it in a final field. The inflate overloads inflate
 * R.layout.dialog_read_award through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that already holds that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), while those taking one are marked deprecated.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_read_award.
 */
public abstract class DialogReadAwardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ReadRewardAction;

  @NonNull
  public final TextView ReadRewardActionClose;

  @NonNull
  public final ImageView ReadRewardButtonImage;

  @NonNull
  public final TextView ReadRewardButtonText;

  @NonNull
  public final ImageView ReadRewardClose;

  @NonNull
  public final ImageView ReadRewardIcon;

  @NonNull
  public final TextView ReadRewardTitle;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Arguments follow field order, not the slot order of the binding array, so the subclass does
   * the mapping; for example, it passes slot 4 as ReadRewardAction and slot 7 as
   * ReadRewardActionClose.
   */
  protected DialogReadAwardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ReadRewardAction, TextView ReadRewardActionClose, ImageView ReadRewardButtonImage, TextView ReadRewardButtonText, ImageView ReadRewardClose, ImageView ReadRewardIcon, TextView ReadRewardTitle, LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ReadRewardAction = ReadRewardAction;
    this.ReadRewardActionClose = ReadRewardActionClose;
    this.ReadRewardButtonImage = ReadRewardButtonImage;
    this.ReadRewardButtonText = ReadRewardButtonText;
    this.ReadRewardClose = ReadRewardClose;
    this.ReadRewardIcon = ReadRewardIcon;
    this.ReadRewardTitle = ReadRewardTitle;
    this.lottieView = lottieView;
  }

  /**
   * When attachToRoot is true, the new views are added to root; a non-null root also supplies the
   * layout parameters for the inflated root view.
   */
  @NonNull
  public static DialogReadAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReadAwardBinding>inflateInternal(inflater, R.layout.dialog_read_award, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container or window itself.
   */
  @NonNull
  public static DialogReadAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReadAwardBinding>inflateInternal(inflater, R.layout.dialog_read_award, null, false, component);
  }

  /**
   * Expects the root view of an already inflated dialog_read_award layout.
   */
  public static DialogReadAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReadAwardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReadAwardBinding)bind(component, view, R.layout.dialog_read_award);
  }
}
