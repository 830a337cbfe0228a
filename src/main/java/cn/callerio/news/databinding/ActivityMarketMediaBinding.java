/*
 * Holds the four views of the market media layout as public final fields and offers static
 * factories for an instance. The constructor stores views its subclass has already found and cast.
 * The inflate overloads build from R.layout.activity_market_media, and the bind overloads attach
 * to an existing view inflated from that layout. The shorter overloads pass DataBindingUtil's
 * default component to the Deprecated ones.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.ui.littlevideo.LittleVideoTTPlayer;

public abstract class ActivityMarketMediaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout marketMediaHeader;

  @NonNull
  public final AppCompatTextView marketMediaJump;

  @NonNull
  public final LittleVideoTTPlayer marketMediaPlayer;

  @NonNull
  public final AppCompatTextView marketMediaPrompt;

  /**
   * Parameter order is alphabetical by field name and must match the order of the subclass's
   * casts; _localFieldCount sizes the observed-field tracking in ViewDataBinding.
   */
  protected ActivityMarketMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout marketMediaHeader, AppCompatTextView marketMediaJump,
      LittleVideoTTPlayer marketMediaPlayer, AppCompatTextView marketMediaPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketMediaHeader = marketMediaHeader;
    this.marketMediaJump = marketMediaJump;
    this.marketMediaPlayer = marketMediaPlayer;
    this.marketMediaPrompt = marketMediaPrompt;
  }

  @NonNull
  public static ActivityMarketMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; a null root means no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast here to this type.
    return ViewDataBinding.<ActivityMarketMediaBinding>inflateInternal(inflater, R.layout.activity_market_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the (null, false) call below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketMediaBinding>inflateInternal(inflater, R.layout.activity_market_media, null, false, component);
  }

  public static ActivityMarketMediaBinding bind(@NonNull View view) {
    // Use on a view that already came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class DataBindingUtil builds for the view.
    return (ActivityMarketMediaBinding)bind(component, view, R.layout.activity_market_media);
  }
}
