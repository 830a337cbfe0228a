/*
 * Holds references to the views of the R.layout.layout_taskcenter_7day_sign layout so callers
 * reach them directly, and offers static factories that either inflate that layout or attach a
 * binding to a root view that is already inflated. Every factory ends in a ViewDataBinding helper
 * called with the same layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. Because the class is abstract and its constructor
 * protected, instances come only from a concrete subclass; that constructor hands the root view
 * and the observable field count to ViewDataBinding, then stores one final reference per view.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundConstraintLayout;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;
import cn.callerio.news.basic.widget.roundview.RoundTextView;
import cn.callerio.news.view.BoldItalicTextView;
import cn.callerio.news.view.JdTextView;
import cn.callerio.news.view.RecycleViewWithVp2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every view field is public and final, so callers may change the views' state freely but can
 * never swap a reference after construction; adding a view here means adding both a field and a
 * matching constructor parameter in the same position.
 */
public abstract class LayoutTaskcenter7daySignBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView backRemainDays;

  @NonNull
  public final TextView btnTaskExpand;

  /**
   * Numbered fields such as button1 to button3, desc1 to desc3, price1 to price3 and score1 to
   * score3 form parallel triples with no array over them, so code that updates them by index has
   * to name each of the three fields itself.
   */
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView buttonLight1;

  @NonNull
  public final TextView buttonLight2;

  @NonNull
  public final TextView buttonLight3;

  /**
   * The childItem triple uses RoundConstraintLayout from the project's roundview package rather
   * than the plain ConstraintLayout used by fields such as newUserReadLayout, so calls specific to
   * the round variant work only on the fields declared with that type.
   */
  @NonNull
  public final RoundConstraintLayout childItem1;

  @NonNull
  public final RoundConstraintLayout childItem2;

  @NonNull
  public final RoundConstraintLayout childItem3;

  @NonNull
  public final RoundConstraintLayout dailyWithdrawContrain;

  /**
   * Its type differs from dailyWithdrawContrain (LinearLayout against RoundConstraintLayout), so
   * code that treats the two alike can rely only on what their common supertype ViewGroup offers.
   */
  @NonNull
  public final LinearLayout dailyWithdrawContrain2;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView drawTitle1;

  @NonNull
  public final TextView drawTitle2;

  @NonNull
  public final TextView drawTitle3;

  @NonNull
  public final AppCompatImageView headBg;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView iconType1;

  @NonNull
  public final AppCompatImageView iconType2;

  @NonNull
  public final AppCompatImageView iconType3;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundConstraintLayout layoutSignContainer;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView leftDesc;

  @NonNull
  public final RoundConstraintLayout leftGroup;

  /**
   * Held as a LottieAnimationView, so loading and playing an animation on it is left to callers;
   * the binding itself only keeps the reference.
   */
  @NonNull
  public final LottieAnimationView leftIcon;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final RoundLinearLayout llTaskContainer;

  @NonNull
  public final TextView llayoutBtn;

  @NonNull
  public final LinearLayout newUserReadHeader;

  @NonNull
  public final AppCompatImageView newUserReadIcon1;

  @NonNull
  public final AppCompatImageView newUserReadIcon2;

  @NonNull
  public final AppCompatImageView newUserReadIcon3;

  @NonNull
  public final JdTextView newUserReadIcon3Text;

  @NonNull
  public final ConstraintLayout newUserReadLayout;

  @NonNull
  public final TextView newUserReadPrice1;

  @NonNull
  public final TextView newUserReadPrice2;

  @NonNull
  public final TextView newUserReadPrice3;

  @NonNull
  public final LottieAnimationView newUserReadProgress;

  @NonNull
  public final TextView newUserReadTips1;

  @NonNull
  public final TextView newUserReadTips2;

  @NonNull
  public final TextView newUserReadTips3;

  @NonNull
  public final BoldItalicTextView newUserReadTitle;

  @NonNull
  public final JdTextView price1;

  @NonNull
  public final JdTextView price2;

  @NonNull
  public final JdTextView price3;

  @NonNull
  public final AppCompatImageView progressIcon;

  @NonNull
  public final RecycleViewWithVp2 rcyContainer;

  /**
   * A Space reserves room in the layout but draws nothing, so this field is useful for its
   * position and size rather than for anything it shows.
   */
  @NonNull
  public final Space rewardContainerTipsArea;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatTextView rightDesc;

  @NonNull
  public final RoundConstraintLayout rightGroup;

  @NonNull
  public final LottieAnimationView rightIcon;

  @NonNull
  public final AppCompatTextView rightTitle;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final FrameLayout rvTaskGroup;

  @NonNull
  public final JdTextView score1;

  @NonNull
  public final JdTextView score2;

  @NonNull
  public final JdTextView score3;

  @NonNull
  public final TextView taskDrawBtn1;

  @NonNull
  public final TextView taskDrawBtn2;

  @NonNull
  public final TextView taskDrawBtn3;

  @NonNull
  public final LinearLayout taskDrawImage;

  /**
   * Unlike taskDrawImage and taskDrawImage3, which are LinearLayouts, this numbered sibling is a
   * LottieAnimationView, so the three cannot be handled through one shared layout type.
   */
  @NonNull
  public final LottieAnimationView taskDrawImage2;

  @NonNull
  public final LinearLayout taskDrawImage3;

  @NonNull
  public final ConstraintLayout taskDrawImageTop;

  @NonNull
  public final AppCompatImageView taskDrawImageTopBg;

  @NonNull
  public final JdTextView taskDrawImageTopText;

  @NonNull
  public final LottieAnimationView taskDrawProgress;

  @NonNull
  public final TextView taskDrawProgressText;

  @NonNull
  public final TextView taskDrawProgressText2;

  @NonNull
  public final RoundConstraintLayout taskNewUserWithDraw;

  @NonNull
  public final LottieAnimationView taskProgress;

  @NonNull
  public final TextView taskStateBtn;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final ImageView taskVideoImage;

  @NonNull
  public final TextView taskVideoTitle;

  @NonNull
  public final RoundConstraintLayout taskWithDraw;

  @NonNull
  public final TextView taskWithDrawBtn;

  @NonNull
  public final ConstraintLayout taskWithDrawImage;

  @NonNull
  public final JdTextView taskWithDrawMoneyText;

  @NonNull
  public final TextView taskWithDrawTitle;

  @NonNull
  public final ImageView taskWithDrawTopImage;

  @NonNull
  public final TextView taskWithDrawTopTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final LinearLayout titleGroup1;

  @NonNull
  public final LinearLayout titleGroup2;

  @NonNull
  public final LinearLayout titleGroup3;

  /**
   * Only two titleLine fields exist against three titleGroup fields, so index based code looping
   * over the groups must not assume a matching line for the third group.
   */
  @NonNull
  public final View titleLine1;

  @NonNull
  public final View titleLine2;

  @NonNull
  public final RoundLinearLayout tvButton1;

  @NonNull
  public final RoundLinearLayout tvButton2;

  @NonNull
  public final RoundLinearLayout tvButton3;

  @NonNull
  public final RoundConstraintLayout withdrawTaskContainer;

  @NonNull
  public final AppCompatImageView withdrawTaskHead;

  /**
   * Declared as a plain View, so only the base View API (visibility, bounds, layout params) is
   * available on it without a cast.
   */
  @NonNull
  public final View withdrawTaskHeadAnchor;

  @NonNull
  public final LottieAnimationView withdrawTaskProgress;

  /**
   * Receives the views in the same order as the field declarations and stores each one unchanged;
   * because many parameters share a type (dozens are TextView), a caller that swapped two
   * arguments would still compile but leave a field pointing at the wrong view.
   */
  protected LayoutTaskcenter7daySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView backRemainDays, TextView btnTaskExpand, TextView button1, TextView button2,
      TextView button3, TextView buttonLight1, TextView buttonLight2, TextView buttonLight3,
      RoundConstraintLayout childItem1, RoundConstraintLayout childItem2,
      RoundConstraintLayout childItem3, RoundConstraintLayout dailyWithdrawContrain,
      LinearLayout dailyWithdrawContrain2, TextView desc1, TextView desc2, TextView desc3,
      TextView drawTitle1, TextView drawTitle2, TextView drawTitle3, AppCompatImageView headBg,
      AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatImageView iconType1, AppCompatImageView iconType2, AppCompatImageView iconType3,
      AppCompatImageView imgLeft, ImageView ivHead, TextView label,
      RoundConstraintLayout layoutSignContainer, AppCompatTextView leftBtn,
      AppCompatTextView leftDesc, RoundConstraintLayout leftGroup, LottieAnimationView leftIcon,
      AppCompatTextView leftTitle, RoundLinearLayout llTaskContainer, TextView llayoutBtn,
      LinearLayout newUserReadHeader, AppCompatImageView newUserReadIcon1,
      AppCompatImageView newUserReadIcon2, AppCompatImageView newUserReadIcon3,
      JdTextView newUserReadIcon3Text, ConstraintLayout newUserReadLayout, TextView newUserReadPrice1,
      TextView newUserReadPrice2, TextView newUserReadPrice3, LottieAnimationView newUserReadProgress,
      TextView newUserReadTips1, TextView newUserReadTips2, TextView newUserReadTips3,
      BoldItalicTextView newUserReadTitle, JdTextView price1, JdTextView price2, JdTextView price3,
      AppCompatImageView progressIcon, RecycleViewWithVp2 rcyContainer, Space rewardContainerTipsArea,
      AppCompatTextView rightBtn, AppCompatTextView rightDesc, RoundConstraintLayout rightGroup,
      LottieAnimationView rightIcon, AppCompatTextView rightTitle, RecyclerView rvTask,
      FrameLayout rvTaskGroup, JdTextView score1, JdTextView score2, JdTextView score3,
      TextView taskDrawBtn1, TextView taskDrawBtn2, TextView taskDrawBtn3,
      LinearLayout taskDrawImage, LottieAnimationView taskDrawImage2, LinearLayout taskDrawImage3,
      ConstraintLayout taskDrawImageTop, AppCompatImageView taskDrawImageTopBg,
      JdTextView taskDrawImageTopText, LottieAnimationView taskDrawProgress,
      TextView taskDrawProgressText, TextView taskDrawProgressText2,
      RoundConstraintLayout taskNewUserWithDraw, LottieAnimationView taskProgress,
      TextView taskStateBtn, TextView taskTitle, ImageView taskVideoImage, TextView taskVideoTitle,
      RoundConstraintLayout taskWithDraw, TextView taskWithDrawBtn,
      ConstraintLayout taskWithDrawImage, JdTextView taskWithDrawMoneyText, TextView taskWithDrawTitle,
      ImageView taskWithDrawTopImage, TextView taskWithDrawTopTitle, TextView title1, TextView title2,
      TextView title3, LinearLayout titleGroup1, LinearLayout titleGroup2, LinearLayout titleGroup3,
      View titleLine1, View titleLine2, RoundLinearLayout tvButton1, RoundLinearLayout tvButton2,
      RoundLinearLayout tvButton3, RoundConstraintLayout withdrawTaskContainer,
      AppCompatImageView withdrawTaskHead, View withdrawTaskHeadAnchor,
      LottieAnimationView withdrawTaskProgress) {
    // Java requires this call to come first; ViewDataBinding keeps the binding component and root
    // view, and sizes its table of listeners for observable variables from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // No null checks happen before these assignments, so the @NonNull promise on each field rests
    // entirely on the caller passing real views.
    this.backRemainDays = backRemainDays;
    this.btnTaskExpand = btnTaskExpand;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonLight1 = buttonLight1;
    this.buttonLight2 = buttonLight2;
    this.buttonLight3 = buttonLight3;
    this.childItem1 = childItem1;
    this.childItem2 = childItem2;
    this.childItem3 = childItem3;
    this.dailyWithdrawContrain = dailyWithdrawContrain;
    this.dailyWithdrawContrain2 = dailyWithdrawContrain2;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.drawTitle1 = drawTitle1;
    this.drawTitle2 = drawTitle2;
    this.drawTitle3 = drawTitle3;
    this.headBg = headBg;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconType1 = iconType1;
    this.iconType2 = iconType2;
    this.iconType3 = iconType3;
    this.imgLeft = imgLeft;
    this.ivHead = ivHead;
    this.label = label;
    this.layoutSignContainer = layoutSignContainer;
    this.leftBtn = leftBtn;
    this.leftDesc = leftDesc;
    this.leftGroup = leftGroup;
    this.leftIcon = leftIcon;
    this.leftTitle = leftTitle;
    this.llTaskContainer = llTaskContainer;
    this.llayoutBtn = llayoutBtn;
    this.newUserReadHeader = newUserReadHeader;
    this.newUserReadIcon1 = newUserReadIcon1;
    this.newUserReadIcon2 = newUserReadIcon2;
    this.newUserReadIcon3 = newUserReadIcon3;
    this.newUserReadIcon3Text = newUserReadIcon3Text;
    this.newUserReadLayout = newUserReadLayout;
    this.newUserReadPrice1 = newUserReadPrice1;
    this.newUserReadPrice2 = newUserReadPrice2;
    this.newUserReadPrice3 = newUserReadPrice3;
    this.newUserReadProgress = newUserReadProgress;
    this.newUserReadTips1 = newUserReadTips1;
    this.newUserReadTips2 = newUserReadTips2;
    this.newUserReadTips3 = newUserReadTips3;
    this.newUserReadTitle = newUserReadTitle;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.progressIcon = progressIcon;
    this.rcyContainer = rcyContainer;
    this.rewardContainerTipsArea = rewardContainerTipsArea;
    this.rightBtn = rightBtn;
    this.rightDesc = rightDesc;
    this.rightGroup = rightGroup;
    this.rightIcon = rightIcon;
    this.rightTitle = rightTitle;
    this.rvTask = rvTask;
    this.rvTaskGroup = rvTaskGroup;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.taskDrawBtn1 = taskDrawBtn1;
    this.taskDrawBtn2 = taskDrawBtn2;
    this.taskDrawBtn3 = taskDrawBtn3;
    this.taskDrawImage = taskDrawImage;
    this.taskDrawImage2 = taskDrawImage2;
    this.taskDrawImage3 = taskDrawImage3;
    this.taskDrawImageTop = taskDrawImageTop;
    this.taskDrawImageTopBg = taskDrawImageTopBg;
    this.taskDrawImageTopText = taskDrawImageTopText;
    this.taskDrawProgress = taskDrawProgress;
    this.taskDrawProgressText = taskDrawProgressText;
    this.taskDrawProgressText2 = taskDrawProgressText2;
    this.taskNewUserWithDraw = taskNewUserWithDraw;
    this.taskProgress = taskProgress;
    this.taskStateBtn = taskStateBtn;
    this.taskTitle = taskTitle;
    this.taskVideoImage = taskVideoImage;
    this.taskVideoTitle = taskVideoTitle;
    this.taskWithDraw = taskWithDraw;
    this.taskWithDrawBtn = taskWithDrawBtn;
    this.taskWithDrawImage = taskWithDrawImage;
    this.taskWithDrawMoneyText = taskWithDrawMoneyText;
    this.taskWithDrawTitle = taskWithDrawTitle;
    this.taskWithDrawTopImage = taskWithDrawTopImage;
    this.taskWithDrawTopTitle = taskWithDrawTopTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleLine1 = titleLine1;
    this.titleLine2 = titleLine2;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.withdrawTaskContainer = withdrawTaskContainer;
    this.withdrawTaskHead = withdrawTaskHead;
    this.withdrawTaskHeadAnchor = withdrawTaskHeadAnchor;
    this.withdrawTaskProgress = withdrawTaskProgress;
  }

  /**
   * The usual entry point when a parent is known. When attachToRoot is true, the inflated tree is
   * added to root; when it is false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static LayoutTaskcenter7daySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process wide default component from DataBindingUtil, which stays null unless
    // the app has set one through DataBindingUtil.setDefaultComponent, and then shares the
    // deprecated overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTaskcenter7daySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and builds the binding for the resulting tree
    // through DataBindingUtil, so every inflate overload ends up producing the binding in this one
    // place.
    return ViewDataBinding.<LayoutTaskcenter7daySignBinding>inflateInternal(inflater, R.layout.layout_taskcenter_7day_sign, root, attachToRoot, component);
  }

  /**
   * For callers with no parent yet, for example when the root view is later passed to a dialog or
   * added to a container by hand.
   */
  @NonNull
  public static LayoutTaskcenter7daySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component exactly as the three argument inflate does, keeping the
    // component choice consistent across both no component overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTaskcenter7daySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and attachToRoot false means the layout_width and layout_height
    // of the layout's top element have no parent to resolve against, so the caller supplies layout
    // params when it adds the returned root view somewhere.
    return ViewDataBinding.<LayoutTaskcenter7daySignBinding>inflateInternal(inflater, R.layout.layout_taskcenter_7day_sign, null, false, component);
  }

  /**
   * Used when the view tree already exists, for example after a plain LayoutInflater or
   * setContentView call; the view passed in should be the top view of an inflated
   * layout_taskcenter_7day_sign rather than one of its children, since the lookup below is keyed
   * on that layout id.
   */
  public static LayoutTaskcenter7daySignBinding bind(@NonNull View view) {
    // Forwards with the default component so that bound and inflated instances share the same
    // component unless a caller deliberately passes another through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskcenter7daySignBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the cast is needed here; fixing the
    // layout id to layout_taskcenter_7day_sign is what makes the returned object an instance of
    // this class.
    return (LayoutTaskcenter7daySignBinding)bind(component, view, R.layout.layout_taskcenter_7day_sign);
  }
}
