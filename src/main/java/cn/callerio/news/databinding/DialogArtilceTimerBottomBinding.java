/*
 * Gives typed access to the dialog_artilce_timer_bottom views: text fields, images, a ProgressBar,
 * a LottieAnimationView, an inner LinearLayout and a confirm TextView. The fields hold no logic. A
 * subclass passes already-mapped views to the protected constructor, which stores each once. The
 * static inflate and bind overloads resolve the dialog_artilce_timer_bottom layout id and cast the
 * result, and calls without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_artilce_timer_bottom.
 */
public abstract class DialogArtilceTimerBottomBinding extends ViewDataBinding {
  /**
   * The fields are declared in alphabetical order, and the constructor's parameters follow that
   * same order. Adding a view means inserting it at the matching position in both lists and in any
   * subclass argument list.
   */
  @NonNull
  public final TextView dialogArticleTimerDes;

  /**
   * The Red1 to Red3 images match the Task1 to Task3 field sets one for one; each number appears
   * in every group.
   */
  @NonNull
  public final ImageView dialogArticleTimerRed1;

  @NonNull
  public final ImageView dialogArticleTimerRed2;

  @NonNull
  public final ImageView dialogArticleTimerRed3;

  /**
   * Task1, Task2 and Task3 each have a Des TextView, an Income TextView and a Finish ImageView.
   * The three sets have identical types, so code can treat them as parallel rows.
   */
  @NonNull
  public final TextView dialogArticleTimerTask1Des;

  @NonNull
  public final ImageView dialogArticleTimerTask1Finish;

  @NonNull
  public final TextView dialogArticleTimerTask1Income;

  @NonNull
  public final TextView dialogArticleTimerTask2Des;

  @NonNull
  public final ImageView dialogArticleTimerTask2Finish;

  @NonNull
  public final TextView dialogArticleTimerTask2Income;

  @NonNull
  public final TextView dialogArticleTimerTask3Des;

  @NonNull
  public final ImageView dialogArticleTimerTask3Finish;

  @NonNull
  public final TextView dialogArticleTimerTask3Income;

  @NonNull
  public final TextView dialogArticleTimerTitle;

  /**
   * The same ivDialogClose id is also used by DialogArticleRelateRedBinding.
   */
  @NonNull
  public final ImageView ivDialogClose;

  /**
   * This is the only field of a type outside the Android framework, so this binding depends on the
   * Lottie library being on the classpath.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView newUserReadIcon1;

  @NonNull
  public final ImageView newUserReadIcon2;

  @NonNull
  public final ImageView newUserReadIcon3;

  /**
   * newUserReadProgress is a single ProgressBar alongside three Icon and three Tips fields,
   * numbered 1 to 3 like the task rows.
   */
  @NonNull
  public final ProgressBar newUserReadProgress;

  @NonNull
  public final TextView newUserReadTips1;

  @NonNull
  public final TextView newUserReadTips2;

  @NonNull
  public final TextView newUserReadTips3;

  /**
   * rootView is a LinearLayout inside the layout. In DialogArtilceTimerBottomBindingImpl the real
   * root is a FrameLayout at slot 0, so getRoot() and rootView are different views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * There are 25 view parameters after the local field count. Each must line up with the field of
   * the same name, because swapping two parameters of the same type would still compile.
   */
  protected DialogArtilceTimerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogArticleTimerDes, ImageView dialogArticleTimerRed1, ImageView dialogArticleTimerRed2, ImageView dialogArticleTimerRed3, TextView dialogArticleTimerTask1Des, ImageView dialogArticleTimerTask1Finish, TextView dialogArticleTimerTask1Income, TextView dialogArticleTimerTask2Des, ImageView dialogArticleTimerTask2Finish, TextView dialogArticleTimerTask2Income, TextView dialogArticleTimerTask3Des, ImageView dialogArticleTimerTask3Finish, TextView dialogArticleTimerTask3Income, TextView dialogArticleTimerTitle, ImageView ivDialogClose, LottieAnimationView lottie, ImageView newUserReadIcon1, ImageView newUserReadIcon2, ImageView newUserReadIcon3, ProgressBar newUserReadProgress, TextView newUserReadTips1, TextView newUserReadTips2, TextView newUserReadTips3, LinearLayout rootView, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogArticleTimerDes = dialogArticleTimerDes;
    this.dialogArticleTimerRed1 = dialogArticleTimerRed1;
    this.dialogArticleTimerRed2 = dialogArticleTimerRed2;
    this.dialogArticleTimerRed3 = dialogArticleTimerRed3;
    this.dialogArticleTimerTask1Des = dialogArticleTimerTask1Des;
    this.dialogArticleTimerTask1Finish = dialogArticleTimerTask1Finish;
    this.dialogArticleTimerTask1Income = dialogArticleTimerTask1Income;
    this.dialogArticleTimerTask2Des = dialogArticleTimerTask2Des;
    this.dialogArticleTimerTask2Finish = dialogArticleTimerTask2Finish;
    this.dialogArticleTimerTask2Income = dialogArticleTimerTask2Income;
    this.dialogArticleTimerTask3Des = dialogArticleTimerTask3Des;
    this.dialogArticleTimerTask3Finish = dialogArticleTimerTask3Finish;
    this.dialogArticleTimerTask3Income = dialogArticleTimerTask3Income;
    this.dialogArticleTimerTitle = dialogArticleTimerTitle;
    this.ivDialogClose = ivDialogClose;
    this.lottie = lottie;
    this.newUserReadIcon1 = newUserReadIcon1;
    this.newUserReadIcon2 = newUserReadIcon2;
    this.newUserReadIcon3 = newUserReadIcon3;
    this.newUserReadProgress = newUserReadProgress;
    this.newUserReadTips1 = newUserReadTips1;
    this.newUserReadTips2 = newUserReadTips2;
    this.newUserReadTips3 = newUserReadTips3;
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogArtilceTimerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so callers that don't need a custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArtilceTimerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the detached variant below, both going through
    // inflateInternal with the same layout id.
    return ViewDataBinding.<DialogArtilceTimerBottomBinding>inflateInternal(inflater, R.layout.dialog_artilce_timer_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArtilceTimerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArtilceTimerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached from any parent, so layout params that depend on a parent are
    // not applied.
    return ViewDataBinding.<DialogArtilceTimerBottomBinding>inflateInternal(inflater, R.layout.dialog_artilce_timer_bottom, null, false, component);
  }

  public static DialogArtilceTimerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArtilceTimerBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects bind to resolve this layout id to a DialogArtilceTimerBottomBinding
    // subclass.
    return (DialogArtilceTimerBottomBinding)bind(component, view, R.layout.dialog_artilce_timer_bottom);
  }
}
