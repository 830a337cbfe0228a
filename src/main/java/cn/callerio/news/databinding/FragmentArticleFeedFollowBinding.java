/*
 * Gives typed access to the eight views of the fragment_article_feed_follow layout and creates
 * instances of this binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind with the same id. The
 * shorter overloads only add DataBindingUtil.getDefaultComponent() as the component. A concrete
 * subclass locates the views and passes them to the protected constructor, which fills the final
 * public fields once.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.view.MultipleStatusView;
import cn.callerio.news.view.articlefollow.ArticleFollowRecommendView;
import cn.callerio.news.view.articlefollow.ArticleFollowUserView;
import cn.callerio.news.view.consecutivescroller.ConsecutiveScrollerLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentArticleFeedFollowBinding extends ViewDataBinding {
  @NonNull
  public final ConsecutiveScrollerLayout cscrollView;

  @NonNull
  public final FrameLayout flRefreshDataLayout;

  @NonNull
  public final ArticleFollowUserView followUserView;

  @NonNull
  public final ArticleFollowRecommendView recommendUserView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvRefreshContent;

  /**
   * Parameters arrive in the same order as the fields are declared. A subclass must pass each view
   * in the matching position, because the types alone do not separate, for example, two views of
   * one class.
   */
  protected FragmentArticleFeedFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConsecutiveScrollerLayout cscrollView, FrameLayout flRefreshDataLayout,
      ArticleFollowUserView followUserView, ArticleFollowRecommendView recommendUserView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MultipleStatusView statusView,
      TextView tvRefreshContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cscrollView = cscrollView;
    this.flRefreshDataLayout = flRefreshDataLayout;
    this.followUserView = followUserView;
    this.recommendUserView = recommendUserView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tvRefreshContent = tvRefreshContent;
  }

  @NonNull
  public static FragmentArticleFeedFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleFeedFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type. inflateInternal returns the binding created
    // for this layout id.
    return ViewDataBinding.<FragmentArticleFeedFollowBinding>inflateInternal(inflater, R.layout.fragment_article_feed_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleFeedFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleFeedFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached anywhere; the caller must add its root view to a parent.
    return ViewDataBinding.<FragmentArticleFeedFollowBinding>inflateInternal(inflater, R.layout.fragment_article_feed_follow, null, false, component);
  }

  public static FragmentArticleFeedFollowBinding bind(@NonNull View view) {
    // Use this when the layout was inflated without data binding, for example by a plain
    // LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleFeedFollowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from fragment_article_feed_follow.
    return (FragmentArticleFeedFollowBinding)bind(component, view, R.layout.fragment_article_feed_follow);
  }
}
