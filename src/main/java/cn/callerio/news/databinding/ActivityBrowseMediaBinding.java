/*
 * Holds typed references to the twelve id-bearing views of the activity_browse_media layout. It
 * also offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which hands the
 * layout id to ViewDataBinding. The concrete subclass locates the views and passes them up through
 * the protected constructor, so the fields are fixed once construction ends.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of activity_browse_media.
 */
public abstract class ActivityBrowseMediaBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor. Callers can read them
   * as soon as inflate or bind returns, and each keeps pointing at the same view for the life of
   * this binding.
   */
  @NonNull
  public final ConstraintLayout browseMediaContainer;

  @NonNull
  public final ConstraintLayout browseMediaExcite;

  @NonNull
  public final TextView browseMediaExciteAmount;

  @NonNull
  public final LottieAnimationView browseMediaExciteAnim;

  @NonNull
  public final ConstraintLayout browseMediaGuide;

  @NonNull
  public final Guideline browseMediaGuideLine;

  @NonNull
  public final ConstraintLayout browseMediaHeader;

  @NonNull
  public final ImageView browseMediaIcon;

  @NonNull
  public final TextView browseMediaJump;

  @NonNull
  public final MultipleStatusView browseMediaLoading;

  @NonNull
  public final TextView browseMediaPrompt;

  @NonNull
  public final FrameLayout browseMediaResult;

  /**
   * The view parameters come in alphabetical field order, not layout order, so a subclass must
   * pass each view in exactly this position. Swapping two views of the same type, such as the
   * ConstraintLayouts, would still compile but would wire the wrong view to the field.
   */
  protected ActivityBrowseMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout browseMediaContainer, ConstraintLayout browseMediaExcite, TextView browseMediaExciteAmount, LottieAnimationView browseMediaExciteAnim, ConstraintLayout browseMediaGuide, Guideline browseMediaGuideLine, ConstraintLayout browseMediaHeader, ImageView browseMediaIcon, TextView browseMediaJump, MultipleStatusView browseMediaLoading, TextView browseMediaPrompt, FrameLayout browseMediaResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseMediaContainer = browseMediaContainer;
    this.browseMediaExcite = browseMediaExcite;
    this.browseMediaExciteAmount = browseMediaExciteAmount;
    this.browseMediaExciteAnim = browseMediaExciteAnim;
    this.browseMediaGuide = browseMediaGuide;
    this.browseMediaGuideLine = browseMediaGuideLine;
    this.browseMediaHeader = browseMediaHeader;
    this.browseMediaIcon = browseMediaIcon;
    this.browseMediaJump = browseMediaJump;
    this.browseMediaLoading = browseMediaLoading;
    this.browseMediaPrompt = browseMediaPrompt;
    this.browseMediaResult = browseMediaResult;
  }

  @NonNull
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the same view tree whatever
    // parent is passed.
    return ViewDataBinding.<ActivityBrowseMediaBinding>inflateInternal(inflater, R.layout.activity_browse_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and a false attach flag, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowseMediaBinding>inflateInternal(inflater, R.layout.activity_browse_media, null, false, component);
  }

  public static ActivityBrowseMediaBinding bind(@NonNull View view) {
    // Wraps a view whose tree was already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowseMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the fixed layout id and returns a general ViewDataBinding, which is
    // cast here to this type.
    return (ActivityBrowseMediaBinding)bind(component, view, R.layout.activity_browse_media);
  }
}
