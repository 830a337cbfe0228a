/*
 * Exposes the six id-bearing views of task_center_hot_share_item_view as public final fields and
 * provides the inflate and bind entry points for that layout. Fields are set once in the
 * constructor from views the subclass located; the static methods default the component when none
 * is given and hand R.layout.task_center_hot_share_item_view to ViewDataBinding.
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

/**
 * References to the id-bearing views of task_center_hot_share_item_view.
 */
public abstract class TaskCenterHotShareItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bottomDescTex;

  @NonNull
  public final LinearLayout rewardLayout2;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView taskDescText;

  @NonNull
  public final ImageView topTipsImage;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout; a caller must pass each view in the matching position.
   */
  protected TaskCenterHotShareItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, TextView bottomDescTex, LinearLayout rewardLayout2, TextView rewardText, TextView taskDescText, ImageView topTipsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bottomDescTex = bottomDescTex;
    this.rewardLayout2 = rewardLayout2;
    this.rewardText = rewardText;
    this.taskDescText = taskDescText;
    this.topTipsImage = topTipsImage;
  }

  @NonNull
  public static TaskCenterHotShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterHotShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params; attachToRoot decides whether it
    // is also added to root.
    return ViewDataBinding.<TaskCenterHotShareItemViewBinding>inflateInternal(inflater, R.layout.task_center_hot_share_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TaskCenterHotShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterHotShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root stays detached.
    return ViewDataBinding.<TaskCenterHotShareItemViewBinding>inflateInternal(inflater, R.layout.task_center_hot_share_item_view, null, false, component);
  }

  public static TaskCenterHotShareItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCenterHotShareItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from task_center_hot_share_item_view.
    return (TaskCenterHotShareItemViewBinding)bind(component, view, R.layout.task_center_hot_share_item_view);
  }
}
