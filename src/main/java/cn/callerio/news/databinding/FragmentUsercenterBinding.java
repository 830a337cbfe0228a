/*
 * Exposes typed, non-null references to the views of the fragment_usercenter layout. Among them
 * are a ConstraintLayout container, a RecyclerView, a RoundLinearLayout with an ImageView and a
 * TextView, two CircleImageViews and an AppCompatImageView. An inflate overload builds the tree
 * from that layout, and bind wraps a tree already built from it. Each goes through
 * ViewDataBinding, which returns a concrete subclass that sets every field once in its
 * constructor. The overloads without a component argument supply DataBindingUtil's default
 * component and forward.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.CircleImageView;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;

public abstract class FragmentUsercenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final CircleImageView liveBottomCover;

  @NonNull
  public final AppCompatImageView liveClose;

  @NonNull
  public final CircleImageView liveCover;

  @NonNull
  public final ConstraintLayout liveGroup;

  @NonNull
  public final RoundLinearLayout llAnToast;

  @NonNull
  public final ConstraintLayout llUserCenterContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView tvAnToastImage;

  @NonNull
  public final TextView tvAnToastValue;

  /**
   * The argument order must match the subclass call, which passes views by position. Several
   * arguments share a type (CircleImageView, ConstraintLayout, TextView), so a swapped pair still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentUsercenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, CircleImageView liveBottomCover, AppCompatImageView liveClose,
      CircleImageView liveCover, ConstraintLayout liveGroup, RoundLinearLayout llAnToast,
      ConstraintLayout llUserCenterContainer, RecyclerView rvList, ImageView tvAnToastImage,
      TextView tvAnToastValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so Java requires each to be assigned exactly once here; no later code
    // can point a field at another view.
    this.button = button;
    this.liveBottomCover = liveBottomCover;
    this.liveClose = liveClose;
    this.liveCover = liveCover;
    this.liveGroup = liveGroup;
    this.llAnToast = llAnToast;
    this.llUserCenterContainer = llUserCenterContainer;
    this.rvList = rvList;
    this.tvAnToastImage = tvAnToastImage;
    this.tvAnToastValue = tvAnToastValue;
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<FragmentUsercenterBinding>inflateInternal(inflater, R.layout.fragment_usercenter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentUsercenterBinding>inflateInternal(inflater, R.layout.fragment_usercenter, null, false, component);
  }

  public static FragmentUsercenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsercenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_usercenter inflation for the cast to succeed.
    return (FragmentUsercenterBinding)bind(component, view, R.layout.fragment_usercenter);
  }
}
