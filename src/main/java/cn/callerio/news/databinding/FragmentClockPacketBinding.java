/*
 * Holds typed references to 33 views of fragment_clock_packet, among them two RecyclerViews, a
 * NestedScrollView, a MultipleStatusView, a marquee view and a countdown view. Subclasses pass the
 * views to the protected constructor, which only assigns them to final fields. Instances come from
 * the static inflate overloads, which inflate R.layout.fragment_clock_packet, or from bind, which
 * attaches to a view already inflated from that layout. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.callerio.news.R;
import cn.callerio.news.ui.taskcenter.view.NewcomerCountDownView;
import cn.callerio.news.view.CustomClockPacketProgressBar;
import cn.callerio.news.view.MultipleStatusView;
import com.gongwen.marqueen.SimpleMarqueeView;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentClockPacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout bottomTaskLayout;

  @NonNull
  public final ImageView clockPacketHeaderBgIv;

  @NonNull
  public final ImageView clockPacketHistoryIv;

  @NonNull
  public final ImageView clockPacketLoginPacketHandIcon;

  @NonNull
  public final TextView clockPacketRewardDesc;

  @NonNull
  public final TextView clockPacketRewardTitle;

  @NonNull
  public final LinearLayout clockPacketRewardTitleLayout;

  @NonNull
  public final ImageView clockPacketStrategyIcon;

  @NonNull
  public final ImageView clockPlayImage;

  @NonNull
  public final NewcomerCountDownView countDownView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView fake1TimeText;

  @NonNull
  public final TextView fake2TimeText;

  /**
   * A ConstraintLayout Guideline is not drawn; it only gives other constraints a reference line,
   * so it has no content to set.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView kkzTaskBtn;

  @NonNull
  public final TextView kkzTaskDesc;

  @NonNull
  public final CustomClockPacketProgressBar kkzTaskProgress;

  @NonNull
  public final RecyclerView kkzTaskRecycleView;

  @NonNull
  public final TextView kkzTaskSubTitle;

  @NonNull
  public final TextView kkzTaskTitle;

  @NonNull
  public final ConstraintLayout kkzTaskTitleLayout;

  @NonNull
  public final TextView lastTimeText;

  @NonNull
  public final SimpleMarqueeView marqueeView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final TextView nextTimeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchTaskRecycleView;

  @NonNull
  public final TextView searchTaskSubTitle;

  @NonNull
  public final TextView searchTaskTitle;

  /**
   * Typed as a plain View, so only View members such as visibility and layout parameters are
   * reachable without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout timeLayout;

  /**
   * After the three base arguments, the parameters follow the alphabetical order of the field
   * names, and each is stored in the field of the same name. A subclass passing views by position
   * must keep that order, because many parameters share a type (13 are TextView and 6 are
   * ImageView), and a swap would still compile.
   */
  protected FragmentClockPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, FrameLayout bottomTaskLayout, ImageView clockPacketHeaderBgIv, ImageView clockPacketHistoryIv, ImageView clockPacketLoginPacketHandIcon, TextView clockPacketRewardDesc, TextView clockPacketRewardTitle, LinearLayout clockPacketRewardTitleLayout, ImageView clockPacketStrategyIcon, ImageView clockPlayImage, NewcomerCountDownView countDownView, TextView currentTimeText, TextView fake1TimeText, TextView fake2TimeText, Guideline guideline, TextView kkzTaskBtn, TextView kkzTaskDesc, CustomClockPacketProgressBar kkzTaskProgress, RecyclerView kkzTaskRecycleView, TextView kkzTaskSubTitle, TextView kkzTaskTitle, ConstraintLayout kkzTaskTitleLayout, TextView lastTimeText, SimpleMarqueeView marqueeView, MultipleStatusView multipleStatusView, TextView nextTimeText, NestedScrollView scrollView, ConstraintLayout searchLayout, RecyclerView searchTaskRecycleView, TextView searchTaskSubTitle, TextView searchTaskTitle, View statusBar, FrameLayout timeLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.bottomTaskLayout = bottomTaskLayout;
    this.clockPacketHeaderBgIv = clockPacketHeaderBgIv;
    this.clockPacketHistoryIv = clockPacketHistoryIv;
    this.clockPacketLoginPacketHandIcon = clockPacketLoginPacketHandIcon;
    this.clockPacketRewardDesc = clockPacketRewardDesc;
    this.clockPacketRewardTitle = clockPacketRewardTitle;
    this.clockPacketRewardTitleLayout = clockPacketRewardTitleLayout;
    this.clockPacketStrategyIcon = clockPacketStrategyIcon;
    this.clockPlayImage = clockPlayImage;
    this.countDownView = countDownView;
    this.currentTimeText = currentTimeText;
    this.fake1TimeText = fake1TimeText;
    this.fake2TimeText = fake2TimeText;
    this.guideline = guideline;
    this.kkzTaskBtn = kkzTaskBtn;
    this.kkzTaskDesc = kkzTaskDesc;
    this.kkzTaskProgress = kkzTaskProgress;
    this.kkzTaskRecycleView = kkzTaskRecycleView;
    this.kkzTaskSubTitle = kkzTaskSubTitle;
    this.kkzTaskTitle = kkzTaskTitle;
    this.kkzTaskTitleLayout = kkzTaskTitleLayout;
    this.lastTimeText = lastTimeText;
    this.marqueeView = marqueeView;
    this.multipleStatusView = multipleStatusView;
    this.nextTimeText = nextTimeText;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.searchTaskRecycleView = searchTaskRecycleView;
    this.searchTaskSubTitle = searchTaskSubTitle;
    this.searchTaskTitle = searchTaskTitle;
    this.statusBar = statusBar;
    this.timeLayout = timeLayout;
  }

  @NonNull
  public static FragmentClockPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters for the layout's top view, and the
    // hierarchy is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentClockPacketBinding>inflateInternal(inflater, R.layout.fragment_clock_packet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClockPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so the top view's layout attributes get no
    // parent parameters and the caller must add the returned root itself.
    return ViewDataBinding.<FragmentClockPacketBinding>inflateInternal(inflater, R.layout.fragment_clock_packet, null, false, component);
  }

  /**
   * Supplies the default component; the view should be the top view of an inflated
   * fragment_clock_packet.
   */
  public static FragmentClockPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClockPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from this layout id and the view, and the result is then cast to
    // this type.
    return (FragmentClockPacketBinding)bind(component, view, R.layout.fragment_clock_packet);
  }
}
