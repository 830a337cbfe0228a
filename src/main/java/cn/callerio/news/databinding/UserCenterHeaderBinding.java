/*
 * Gives typed, final access to the views of user_center_header and the static factories that
 * produce it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.user_center_header. The library then builds the binding instance, which passes the
 * views it found to the protected constructor. Each field is assigned once in that constructor and
 * never reassigned, so a caller can read any of them as soon as inflate or bind returns. The class
 * is abstract, so callers obtain instances only through these factories.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.CircleImageView;
import com.robinhood.ticker.TickerView;

/**
 * References to the id-bearing views of user_center_header.
 */
public abstract class UserCenterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flUid;

  @NonNull
  public final ImageView goToWalk;

  @NonNull
  public final ImageView ivUserCenterHeaderMsg;

  @NonNull
  public final ImageView ivUserCenterHeaderSetting;

  @NonNull
  public final ImageView ivUserCenterHeaderWithdraw;

  @NonNull
  public final ImageView ivUserCenterHeaderWithdrawPoint;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class for iv_user_cover;
   * otherwise the cast made while constructing the binding throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserCover;

  @NonNull
  public final LinearLayout llDouzi;

  @NonNull
  public final LinearLayout llTodayDouzi;

  @NonNull
  public final RelativeLayout rlWithdraw;

  /**
   * A TickerView, not a TextView, so text is set through that library's API; the layout must
   * declare this type for tv_douzi or construction fails on the cast.
   */
  @NonNull
  public final TickerView tvDouzi;

  @NonNull
  public final TextView tvMoneyStr;

  @NonNull
  public final TextView tvTodayDouzi;

  @NonNull
  public final TextView tvTodayDouziLabel;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUserCenterHeaderWithdrawDesc;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView userCenterHeaderMsgRedPoint;

  @NonNull
  public final LinearLayout userHeadLoginLay;

  @NonNull
  public final LinearLayout userHeadWxLogin;

  /**
   * Parameters come in field-name order, not layout order; the subclass maps its slot numbers onto
   * them, for example slot 9 to flUid. _localFieldCount tells the base class how many observable
   * fields to track, and the shown subclass passes 0.
   */
  protected UserCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flUid, ImageView goToWalk, ImageView ivUserCenterHeaderMsg, ImageView ivUserCenterHeaderSetting, ImageView ivUserCenterHeaderWithdraw, ImageView ivUserCenterHeaderWithdrawPoint, CircleImageView ivUserCover, LinearLayout llDouzi, LinearLayout llTodayDouzi, RelativeLayout rlWithdraw, TickerView tvDouzi, TextView tvMoneyStr, TextView tvTodayDouzi, TextView tvTodayDouziLabel, TextView tvUid, TextView tvUserCenterHeaderWithdrawDesc, TextView tvUserLevel, TextView tvUserName, TextView userCenterHeaderMsgRedPoint, LinearLayout userHeadLoginLay, LinearLayout userHeadWxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUid = flUid;
    this.goToWalk = goToWalk;
    this.ivUserCenterHeaderMsg = ivUserCenterHeaderMsg;
    this.ivUserCenterHeaderSetting = ivUserCenterHeaderSetting;
    this.ivUserCenterHeaderWithdraw = ivUserCenterHeaderWithdraw;
    this.ivUserCenterHeaderWithdrawPoint = ivUserCenterHeaderWithdrawPoint;
    this.ivUserCover = ivUserCover;
    this.llDouzi = llDouzi;
    this.llTodayDouzi = llTodayDouzi;
    this.rlWithdraw = rlWithdraw;
    this.tvDouzi = tvDouzi;
    this.tvMoneyStr = tvMoneyStr;
    this.tvTodayDouzi = tvTodayDouzi;
    this.tvTodayDouziLabel = tvTodayDouziLabel;
    this.tvUid = tvUid;
    this.tvUserCenterHeaderWithdrawDesc = tvUserCenterHeaderWithdrawDesc;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
    this.userCenterHeaderMsgRedPoint = userCenterHeaderMsgRedPoint;
    this.userHeadLoginLay = userHeadLoginLay;
    this.userHeadWxLogin = userHeadWxLogin;
  }

  /**
   * Fills in whatever default component DataBindingUtil currently holds, then uses the
   * four-argument overload.
   */
  @NonNull
  public static UserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller attaches the view.
   */
  @NonNull
  @Deprecated
  public static UserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCenterHeaderBinding>inflateInternal(inflater, R.layout.user_center_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static UserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCenterHeaderBinding>inflateInternal(inflater, R.layout.user_center_header, null, false, component);
  }

  /**
   * For a view already inflated from user_center_header; views are looked up in the existing tree
   * instead of being inflated again.
   */
  public static UserCenterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library resolves the binding from the layout id, and the result is cast to this type.
   */
  @Deprecated
  public static UserCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserCenterHeaderBinding)bind(component, view, R.layout.user_center_header);
  }
}
