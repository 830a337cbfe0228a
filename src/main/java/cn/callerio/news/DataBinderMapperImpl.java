/*
 * Turns a layout resource id and an inflated root view into that layout's binding object, and maps
 * binding tags back to layout ids. getDataBinder translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a compact id from 1 to 294, requires a non-null root tag, and
 * picks one of six helpers by (id - 1) / 50. Each helper compares the tag with "layout/<name>_0"
 * and either builds the binding or throws. The View[] overload handles six layouts that have
 * several root views, using the first view's tag. getLayoutId and convertBrIdToString read the
 * InnerLayoutIdLookup and InnerBrLookup tables, and collectDependencies adds two more mappers.
 */
package cn.callerio.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.ActivityBindPhoneBindingImpl;
import cn.callerio.news.databinding.ActivityBrowseEarnBindingImpl;
import cn.callerio.news.databinding.ActivityBrowseMediaBindingImpl;
import cn.callerio.news.databinding.ActivityBrowseProfitableBindingImpl;
import cn.callerio.news.databinding.ActivityBrowseRewardBindingImpl;
import cn.callerio.news.databinding.ActivityChatGptDetailLayBindingImpl;
import cn.callerio.news.databinding.ActivityChatGptLayBindingImpl;
import cn.callerio.news.databinding.ActivityDebugBindingImpl;
import cn.callerio.news.databinding.ActivityHotRankBindingImpl;
import cn.callerio.news.databinding.ActivityLittleVideoBindingImpl;
import cn.callerio.news.databinding.ActivityLoginByPhoneBindingImpl;
import cn.callerio.news.databinding.ActivityLoginByWechatBindingImpl;
import cn.callerio.news.databinding.ActivityMarketBindingImpl;
import cn.callerio.news.databinding.ActivityMarketMediaBindingImpl;
import cn.callerio.news.databinding.ActivityMarketRewardTaskWebBindingImpl;
import cn.callerio.news.databinding.ActivityMarketWebBindingImpl;
import cn.callerio.news.databinding.ActivityMobRewardLoadPromptBindingImpl;
import cn.callerio.news.databinding.ActivityMyReadedBindingImpl;
import cn.callerio.news.databinding.ActivityPrivacyGatherSettingBindingImpl;
import cn.callerio.news.databinding.ActivityPromoteMediaValueBindingImpl;
import cn.callerio.news.databinding.ActivitySearchBindingImpl;
import cn.callerio.news.databinding.ActivitySentenceBindingImpl;
import cn.callerio.news.databinding.ActivitySentenceItemBindingImpl;
import cn.callerio.news.databinding.ActivitySentenceShareBindingImpl;
import cn.callerio.news.databinding.ActivityShareBindingImpl;
import cn.callerio.news.databinding.ActivitySplashAdBindingImpl;
import cn.callerio.news.databinding.ActivityStepExchangeBindingImpl;
import cn.callerio.news.databinding.ActivityUserFollowListBindingImpl;
import cn.callerio.news.databinding.ActivityUserHomeBindingImpl;
import cn.callerio.news.databinding.ActivityUserManagerBindingImpl;
import cn.callerio.news.databinding.ActivityUserPriveacySettingBindingImpl;
import cn.callerio.news.databinding.ActivityWapBindingImpl;
import cn.callerio.news.databinding.ArticleCommentItemBindingImpl;
import cn.callerio.news.databinding.ArticleDeleteLayoutBindingImpl;
import cn.callerio.news.databinding.ArticleInfoItemBindingImpl;
import cn.callerio.news.databinding.DialogAlipayWithDrawPreparePayBindingImpl;
import cn.callerio.news.databinding.DialogArticleRelateBreakEggBindingImpl;
import cn.callerio.news.databinding.DialogArticleRelateRedBindingImpl;
import cn.callerio.news.databinding.DialogArtilceTimerBottomBindingImpl;
import cn.callerio.news.databinding.DialogArtilceTimerNewUserBottomBindingImpl;
import cn.callerio.news.databinding.DialogBrowseEarnCompleteBindingImpl;
import cn.callerio.news.databinding.DialogBrowseEarnRetainBindingImpl;
import cn.callerio.news.databinding.DialogBrowseEarnRewardBindingImpl;
import cn.callerio.news.databinding.DialogBrowseMediaPromptBindingImpl;
import cn.callerio.news.databinding.DialogBrowseRedPacketBindingImpl;
import cn.callerio.news.databinding.DialogBrowseRewardRetainBindingImpl;
import cn.callerio.news.databinding.DialogCenterCommBindingImpl;
import cn.callerio.news.databinding.DialogClockPacketUserHistoryBindingImpl;
import cn.callerio.news.databinding.DialogClockSlotMachineBindingImpl;
import cn.callerio.news.databinding.DialogCommentBindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawBackInterceptBindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawLuckLotteryResult1BindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawLuckLotteryResultBindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawLuckPanBindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawPlusOneFloatBindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawResultShowRewardVideoBindingImpl;
import cn.callerio.news.databinding.DialogDailyWithdrawSuccessBindingImpl;
import cn.callerio.news.databinding.DialogDoubleRewardBindingImpl;
import cn.callerio.news.databinding.DialogDoubleRewardWithHintBindingImpl;
import cn.callerio.news.databinding.DialogGlobalAdBindingImpl;
import cn.callerio.news.databinding.DialogHomeAmountChangedBindingImpl;
import cn.callerio.news.databinding.DialogHomeGlobalAd1BindingImpl;
import cn.callerio.news.databinding.DialogHomeGlobalAd2BindingImpl;
import cn.callerio.news.databinding.DialogHomeGlobalAd3BindingImpl;
import cn.callerio.news.databinding.DialogHomeGlobalAd4BindingImpl;
import cn.callerio.news.databinding.DialogHomeGlobalAdBindingImpl;
import cn.callerio.news.databinding.DialogHomeNotificationBindingImpl;
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayBindingImpl;
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayBottomBindingImpl;
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayDelayBindingImpl;
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayTomorrowBindingImpl;
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayUnlockBindingImpl;
import cn.callerio.news.databinding.DialogLittleCommentBindingImpl;
import cn.callerio.news.databinding.DialogLittleProductBindingImpl;
import cn.callerio.news.databinding.DialogLivePlayBindingImpl;
import cn.callerio.news.databinding.DialogLogOutCancelBindingImpl;
import cn.callerio.news.databinding.DialogLotteryRedPacketBindingImpl;
import cn.callerio.news.databinding.DialogMarketDetainPromptBindingImpl;
import cn.callerio.news.databinding.DialogMarketInstallPromptBindingImpl;
import cn.callerio.news.databinding.DialogMarketMediaPromptBindingImpl;
import cn.callerio.news.databinding.DialogMarketPromptBindingImpl;
import cn.callerio.news.databinding.DialogMarketRewardTaskDownloadBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerAlipayPayWaitBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerExtractBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerExtractSuccessBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerGuideReaderBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerInviteFriendsBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerPayWaitBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerReadTipsBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerReaderTipsBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerShareExtractBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerShareFinishBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerShareGuideV2BindingImpl;
import cn.callerio.news.databinding.DialogNewcomerTaskIncomeBindingImpl;
import cn.callerio.news.databinding.DialogNewcomerTaskRewardBindingImpl;
import cn.callerio.news.databinding.DialogOfflineBindingImpl;
import cn.callerio.news.databinding.DialogOpenThridBindingImpl;
import cn.callerio.news.databinding.DialogReadAwardBindingImpl;
import cn.callerio.news.databinding.DialogRedPacketExitBindingImpl;
import cn.callerio.news.databinding.DialogRedPacketSignTomorrowBindingImpl;
import cn.callerio.news.databinding.DialogRedWithDrawPayWaitBindingImpl;
import cn.callerio.news.databinding.DialogRedWithDrawResultBindingImpl;
import cn.callerio.news.databinding.DialogReturnUserAReadLayoutBindingImpl;
import cn.callerio.news.databinding.DialogReturnUserCReadLayoutBindingImpl;
import cn.callerio.news.databinding.DialogReturnUserWithdrawTaskGuildLayoutBindingImpl;
import cn.callerio.news.databinding.DialogRewardClockInBindingImpl;
import cn.callerio.news.databinding.DialogRewardCommonBindingImpl;
import cn.callerio.news.databinding.DialogRewardDoubleBindingImpl;
import cn.callerio.news.databinding.DialogRewardGoldEggAcquireBindingImpl;
import cn.callerio.news.databinding.DialogRewardGoldEggPreviewBindingImpl;
import cn.callerio.news.databinding.DialogRewardLoadingBindingImpl;
import cn.callerio.news.databinding.DialogRewardLotteryResultBindingImpl;
import cn.callerio.news.databinding.DialogRewardMediaBindingImpl;
import cn.callerio.news.databinding.DialogRewardPromptBindingImpl;
import cn.callerio.news.databinding.DialogRewardSimpleTaskBindingImpl;
import cn.callerio.news.databinding.DialogRewardStepExchangeBindingImpl;
import cn.callerio.news.databinding.DialogRewardStepExchangeDoubleBindingImpl;
import cn.callerio.news.databinding.DialogRewardStepRewardVideoLoadingBindingImpl;
import cn.callerio.news.databinding.DialogRewardTaskBoxBindingImpl;
import cn.callerio.news.databinding.DialogRewardVideoAwardBindingImpl;
import cn.callerio.news.databinding.DialogSentenceImageBindingImpl;
import cn.callerio.news.databinding.DialogSentenceImageRecyclerBindingImpl;
import cn.callerio.news.databinding.DialogSettingAutoPlayBindingImpl;
import cn.callerio.news.databinding.DialogShareSuccessBindingImpl;
import cn.callerio.news.databinding.DialogShortVideoRewardBindingImpl;
import cn.callerio.news.databinding.DialogShortVideoRewardGetBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterAmountChangedBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterDoubleRewardBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterExtractDescBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterFirstExtractBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterFirstExtractForReturnUserBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterHotArticleShareLayoutBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterHotShareNewBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterLoginRewardBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterProgressBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterSignNeedShareBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterSignProgressBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterUserReturnBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterUserReturnCBindingImpl;
import cn.callerio.news.databinding.DialogTaskCenterWithdrawSecretBindingImpl;
import cn.callerio.news.databinding.DialogTaskNewCenterLoginBindingImpl;
import cn.callerio.news.databinding.DialogTaskShareRewardBindingImpl;
import cn.callerio.news.databinding.DialogTaskWithdrawProgressBindingImpl;
import cn.callerio.news.databinding.DialogWithDrawChangeCoinBindingImpl;
import cn.callerio.news.databinding.DialogWithDrawTaskBindingImpl;
import cn.callerio.news.databinding.DialogWithdrawResultBindingImpl;
import cn.callerio.news.databinding.DialogWithdrawRuleBindingImpl;
import cn.callerio.news.databinding.FavoriteActivityBindingImpl;
import cn.callerio.news.databinding.FragmentArticleFeedFollowBindingImpl;
import cn.callerio.news.databinding.FragmentBusinessWebViewBindingImpl;
import cn.callerio.news.databinding.FragmentChannelEditBindingImpl;
import cn.callerio.news.databinding.FragmentClockPacketBindingImpl;
import cn.callerio.news.databinding.FragmentCommentDetailBindingImpl;
import cn.callerio.news.databinding.FragmentCommentListBindingImpl;
import cn.callerio.news.databinding.FragmentDebugAppInfoBindingImpl;
import cn.callerio.news.databinding.FragmentDebugTestBindingImpl;
import cn.callerio.news.databinding.FragmentFeedbackBindingImpl;
import cn.callerio.news.databinding.FragmentHotRankChildBindingImpl;
import cn.callerio.news.databinding.FragmentImagePagerBindingImpl;
import cn.callerio.news.databinding.FragmentInvitecodeNewBindingImpl;
import cn.callerio.news.databinding.FragmentMessageCenterBindingImpl;
import cn.callerio.news.databinding.FragmentNewRedPacketUserImgBindingImpl;
import cn.callerio.news.databinding.FragmentNewVideoDetailsBindingImpl;
import cn.callerio.news.databinding.FragmentPartnerWebViewBindingImpl;
import cn.callerio.news.databinding.FragmentRedPacketFirstBindingImpl;
import cn.callerio.news.databinding.FragmentRedPacketUserBindingImpl;
import cn.callerio.news.databinding.FragmentSearchArticleBindingImpl;
import cn.callerio.news.databinding.FragmentSearchCompositeBindingImpl;
import cn.callerio.news.databinding.FragmentSearchHotRankChildBindingImpl;
import cn.callerio.news.databinding.FragmentSearchResultBindingImpl;
import cn.callerio.news.databinding.FragmentSearchUserBindingImpl;
import cn.callerio.news.databinding.FragmentSettingBindingImpl;
import cn.callerio.news.databinding.FragmentSettingFontBindingImpl;
import cn.callerio.news.databinding.FragmentShortVideoApiBindingImpl;
import cn.callerio.news.databinding.FragmentShortVideoBindingImpl;
import cn.callerio.news.databinding.FragmentShortVideoClearBindingImpl;
import cn.callerio.news.databinding.FragmentSimpleMobRoi10BindingImpl;
import cn.callerio.news.databinding.FragmentSimpleWebViewNewBindingImpl;
import cn.callerio.news.databinding.FragmentSimpleWebviewBindingImpl;
import cn.callerio.news.databinding.FragmentTaskCenterBindingImpl;
import cn.callerio.news.databinding.FragmentTopicLayoutBindingImpl;
import cn.callerio.news.databinding.FragmentUpdateDialogBindingImpl;
import cn.callerio.news.databinding.FragmentUsercenterBindingImpl;
import cn.callerio.news.databinding.FragmentUserinfoBindingImpl;
import cn.callerio.news.databinding.FragmentVideoFeedBindingImpl;
import cn.callerio.news.databinding.FragmentVideoV2BindingImpl;
import cn.callerio.news.databinding.FragmentWebviewAdBindingImpl;
import cn.callerio.news.databinding.FragmentWebviewPureBindingImpl;
import cn.callerio.news.databinding.FragmentWebviewX5AdBindingImpl;
import cn.callerio.news.databinding.FragmentWithdrawRedPacketBindingImpl;
import cn.callerio.news.databinding.FragmentWithdrawalBindingImpl;
import cn.callerio.news.databinding.FragmentX5WebviewBindingImpl;
import cn.callerio.news.databinding.FrameLayoutBindingImpl;
import cn.callerio.news.databinding.GuideUserActiveCenterBindingImpl;
import cn.callerio.news.databinding.GuideWithDrawRedCoinBindingImpl;
import cn.callerio.news.databinding.HomeDurationViewBindingImpl;
import cn.callerio.news.databinding.InArticleBottomTypeBindingImpl;
import cn.callerio.news.databinding.InItemUserCenterActiveBindingImpl;
import cn.callerio.news.databinding.InUserActiveCenterBindingImpl;
import cn.callerio.news.databinding.InUserLineBanner1BindingImpl;
import cn.callerio.news.databinding.InUserLineBanner2BindingImpl;
import cn.callerio.news.databinding.InUserLineBindingImpl;
import cn.callerio.news.databinding.InUserLineBodyBindingImpl;
import cn.callerio.news.databinding.InUserLineFoot1V2BindingImpl;
import cn.callerio.news.databinding.InUserLineHeaderBindingImpl;
import cn.callerio.news.databinding.InUserToolsBindingImpl;
import cn.callerio.news.databinding.ItemArticleHotRankBindingImpl;
import cn.callerio.news.databinding.ItemArticleInteractiveBindingImpl;
import cn.callerio.news.databinding.ItemArticleTopicBindingImpl;
import cn.callerio.news.databinding.ItemArticleTopicOldBindingImpl;
import cn.callerio.news.databinding.ItemArticlelistBigBindingImpl;
import cn.callerio.news.databinding.ItemArticlelistBindingImpl;
import cn.callerio.news.databinding.ItemHomeTodayRankLayoutBindingImpl;
import cn.callerio.news.databinding.ItemListTopicActionItemLayoutBindingImpl;
import cn.callerio.news.databinding.ItemListTopicBottomLayoutBindingImpl;
import cn.callerio.news.databinding.ItemListTopicHearderBindingImpl;
import cn.callerio.news.databinding.ItemListTopicTitleLayoutBindingImpl;
import cn.callerio.news.databinding.ItemMarketTaskBindingImpl;
import cn.callerio.news.databinding.ItemPromoteMediaValueBindingImpl;
import cn.callerio.news.databinding.ItemRcyArticleChannelBindingImpl;
import cn.callerio.news.databinding.ItemRcyDialogUpdateBindingImpl;
import cn.callerio.news.databinding.ItemSentenceImageBindingImpl;
import cn.callerio.news.databinding.ItemShareBindingImpl;
import cn.callerio.news.databinding.ItemSimpleMobRoi10BindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskChildBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterListTaskItemBindingImpl;
import cn.callerio.news.databinding.ItemTaskcenterSign2BindingImpl;
import cn.callerio.news.databinding.ItemTopicUpHeaderLayoutBindingImpl;
import cn.callerio.news.databinding.ItemVideoFeedBindingImpl;
import cn.callerio.news.databinding.LayoutCenterLoadingBindingImpl;
import cn.callerio.news.databinding.LayoutDailyWithdrawFloatViewBindingImpl;
import cn.callerio.news.databinding.LayoutHotRankHeaderBindingImpl;
import cn.callerio.news.databinding.LayoutRewardGuide2BindingImpl;
import cn.callerio.news.databinding.LayoutRewardShortVideoBindingImpl;
import cn.callerio.news.databinding.LayoutRewardUpgradeBindingImpl;
import cn.callerio.news.databinding.LayoutRewardV2BindingImpl;
import cn.callerio.news.databinding.LayoutRewardViewBindingImpl;
import cn.callerio.news.databinding.LayoutRewardViewForEggBindingImpl;
import cn.callerio.news.databinding.LayoutShortVideoBoxApiBindingImpl;
import cn.callerio.news.databinding.LayoutShortVideoBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterDailyWithdrawGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterExtractGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterFloatBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterGridGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterHeaderBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterHeaderCeilingBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterNewUserReadGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterRedpackGuideBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterSignBindingImpl;
import cn.callerio.news.databinding.LayoutTaskcenter7daySignBindingImpl;
import cn.callerio.news.databinding.LittleVideoFragmentBindingImpl;
import cn.callerio.news.databinding.LittleVideoViewpagerMediaItemBindingImpl;
import cn.callerio.news.databinding.LittleVideoViewpagerTtItemBindingImpl;
import cn.callerio.news.databinding.LoadingProgressViewBindingImpl;
import cn.callerio.news.databinding.MobActivityOnlineRetailersBindingImpl;
import cn.callerio.news.databinding.MobActivitySimpleSplashMaterialBindingImpl;
import cn.callerio.news.databinding.MobArticleDetailRecommendHeaderBindingImpl;
import cn.callerio.news.databinding.MobArticleDetailRecommendItemBindingImpl;
import cn.callerio.news.databinding.MobArticleFeedItemBindingImpl;
import cn.callerio.news.databinding.MobDetailCommentHeaderBindingImpl;
import cn.callerio.news.databinding.MobDetailCommentInsertBindingImpl;
import cn.callerio.news.databinding.MobMaterialSplashBindingImpl;
import cn.callerio.news.databinding.MobVideoDetailRecommendFooterBindingImpl;
import cn.callerio.news.databinding.MobVideoDetailRecommendHeaderBindingImpl;
import cn.callerio.news.databinding.MobVideoDetailRecommendItemBindingImpl;
import cn.callerio.news.databinding.MobVideoFeedItemBindingImpl;
import cn.callerio.news.databinding.MobVideoPlayAreaBindingImpl;
import cn.callerio.news.databinding.MobViewDialogListFlowBindingImpl;
import cn.callerio.news.databinding.MobViewVideoFeedMediaBindingImpl;
import cn.callerio.news.databinding.MoneyItemBindingImpl;
import cn.callerio.news.databinding.PhoneIdentificationBindingImpl;
import cn.callerio.news.databinding.PopupArticleTopicCardBindingImpl;
import cn.callerio.news.databinding.PromptVideoAccelerateBindingImpl;
import cn.callerio.news.databinding.ReviewAppLayoutBindingImpl;
import cn.callerio.news.databinding.SentenceHeadViewBindingImpl;
import cn.callerio.news.databinding.SimpleBindPhone1ActivityBindingImpl;
import cn.callerio.news.databinding.SimpleBindPhone2ActivityBindingImpl;
import cn.callerio.news.databinding.SnackTextfontBindingImpl;
import cn.callerio.news.databinding.SubscribeCategoryItemBindingImpl;
import cn.callerio.news.databinding.TaskCenterGridItemViewBindingImpl;
import cn.callerio.news.databinding.TaskCenterHotShareItemViewBindingImpl;
import cn.callerio.news.databinding.TaskCenterSignSuccessRedBindingImpl;
import cn.callerio.news.databinding.TimedRecordLayoutBindingImpl;
import cn.callerio.news.databinding.TitleBarBindingBindingImpl;
import cn.callerio.news.databinding.UserCenterHeaderBindingImpl;
import cn.callerio.news.databinding.ViewBrowseProfitableGuideBindingImpl;
import cn.callerio.news.databinding.ViewShortVideoRewardToastBindingImpl;
import cn.callerio.news.databinding.ViewStepHomeRedPacketLayoutBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterRewardToastBindingImpl;
import cn.callerio.news.databinding.ViewTaskCenterWithdarwHintBindingImpl;
import cn.callerio.news.databinding.ViewTimerComTaskBindingImpl;
import cn.callerio.news.databinding.WebTitleBarCloseBindingImpl;
import cn.callerio.news.databinding.WithDarwRedPacketCoinViewBindingImpl;
import cn.callerio.news.databinding.WithDarwRedPacketItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper that pairs each layout name with a fixed int id.
 *
 * Maps a small layout id plus the root view's tag to the binding class for that layout. Each tag
 * has the form "layout/" + layout name + "_0" and is matched exactly, so the same layout tagged
 * with any other prefix or suffix is not accepted here.
 *
 * Resolves a layout id plus the root view's tag to a concrete binding class from the
 * cn.callerio.news.databinding package. Each match builds a new instance on every call; nothing is
 * cached or reused.
 *
 * Mapper for the data binding library. It holds two lookup tables, each in its own nested holder
 * class. The JVM runs a holder's static block only when that holder is first used, so neither
 * table is built until something reads it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids run consecutively with no gaps or repeats, from 1 up to 294. Two layouts sharing a
   * value could not be told apart by a lookup on that value. A new layout would take 295, and the
   * lookup capacity would then need to rise to match.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  /**
   * R.layout.activity_browse_earn is translated to this id. (2 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0, which accepts only the tag "layout/activity_browse_earn_0".
   */
  private static final int LAYOUT_ACTIVITYBROWSEEARN = 2;

  /**
   * This shares the "activity_browse_" prefix with ids 2, 4 and 5. Each case compares the whole
   * tag, so "layout/activity_browse_media_0" is never taken for one of those layouts.
   */
  private static final int LAYOUT_ACTIVITYBROWSEMEDIA = 3;

  /**
   * Reached only from R.layout.activity_browse_profitable. Integer division (4 - 1) / 50 = 0 keeps
   * it in the first helper, where any other tag raises IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYBROWSEPROFITABLE = 4;

  private static final int LAYOUT_ACTIVITYBROWSEREWARD = 5;

  private static final int LAYOUT_ACTIVITYCHATGPTDETAILLAY = 6;

  private static final int LAYOUT_ACTIVITYCHATGPTLAY = 7;

  /**
   * R.layout.activity_debug resolves to 8 here. getLayoutId("layout/activity_debug_0") returns the
   * resource id itself, not 8, so the two tables answer in opposite directions.
   */
  private static final int LAYOUT_ACTIVITYDEBUG = 8;

  private static final int LAYOUT_ACTIVITYHOTRANK = 9;

  /**
   * (10 - 1) / 50 = 9 / 50 = 0. Only ActivityLittleVideoBindingImpl is ever built for this id, and
   * only from a root tagged "layout/activity_little_video_0".
   */
  private static final int LAYOUT_ACTIVITYLITTLEVIDEO = 10;

  private static final int LAYOUT_ACTIVITYLOGINBYPHONE = 11;

  private static final int LAYOUT_ACTIVITYLOGINBYWECHAT = 12;

  /**
   * activity_market, activity_market_media (14), activity_market_reward_task_web (15) and
   * activity_market_web (16) start alike. Exact equality means "layout/activity_market_0" matches
   * id 13 alone.
   */
  private static final int LAYOUT_ACTIVITYMARKET = 13;

  private static final int LAYOUT_ACTIVITYMARKETMEDIA = 14;

  private static final int LAYOUT_ACTIVITYMARKETREWARDTASKWEB = 15;

  private static final int LAYOUT_ACTIVITYMARKETWEB = 16;

  private static final int LAYOUT_ACTIVITYMOBREWARDLOADPROMPT = 17;

  /**
   * The tag "layout/activity_my_readed_0" and ActivityMyReadedBindingImpl keep the layout name's
   * spelling. Renaming the layout would break the string compare unless the tag literal changes
   * with it.
   */
  private static final int LAYOUT_ACTIVITYMYREADED = 18;

  private static final int LAYOUT_ACTIVITYPRIVACYGATHERSETTING = 19;

  private static final int LAYOUT_ACTIVITYPROMOTEMEDIAVALUE = 20;

  /**
   * Only the single-view path serves this id. The View[] overload has no case 21, so it returns
   * null for this layout even when the tag is correct.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSENTENCE = 22;

  private static final int LAYOUT_ACTIVITYSENTENCEITEM = 23;

  private static final int LAYOUT_ACTIVITYSENTENCESHARE = 24;

  /**
   * Paired with R.layout.activity_share. Since (25 - 1) / 50 = 0, a root tagged
   * "layout/activity_share_0" becomes an ActivityShareBindingImpl in helper 0.
   */
  private static final int LAYOUT_ACTIVITYSHARE = 25;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 26;

  private static final int LAYOUT_ACTIVITYSTEPEXCHANGE = 27;

  /**
   * Keyed by R.layout.activity_user_follow_list. The match in helper 0 is case-sensitive, so a tag
   * in different letter case is rejected with IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYUSERFOLLOWLIST = 28;

  private static final int LAYOUT_ACTIVITYUSERHOME = 29;

  private static final int LAYOUT_ACTIVITYUSERMANAGER = 30;

  /**
   * The name keeps the layout file's spelling "priveacy". The tag literal, the R.layout field and
   * the class name all carry that spelling, and all three must agree.
   */
  private static final int LAYOUT_ACTIVITYUSERPRIVEACYSETTING = 31;

  /**
   * Last of the "activity_" layouts. The ids are consecutive, so the next group of names continues
   * at 33 with no gap between groups.
   */
  private static final int LAYOUT_ACTIVITYWAP = 32;

  /**
   * Still inside helper 0 because (33 - 1) / 50 = 0. ArticleCommentItemBindingImpl is built only
   * when the root tag reads "layout/article_comment_item_0".
   */
  private static final int LAYOUT_ARTICLECOMMENTITEM = 33;

  private static final int LAYOUT_ARTICLEDELETELAYOUT = 34;

  private static final int LAYOUT_ARTICLEINFOITEM = 35;

  private static final int LAYOUT_DIALOGALIPAYWITHDRAWPREPAREPAY = 36;

  private static final int LAYOUT_DIALOGARTICLERELATEBREAKEGG = 37;

  private static final int LAYOUT_DIALOGARTICLERELATERED = 38;

  /**
   * The constant keeps the layout's letters "ARTILCE" exactly. The lookup and case 39 depend only
   * on the number, not on how this name is spelled.
   */
  private static final int LAYOUT_DIALOGARTILCETIMERBOTTOM = 39;

  private static final int LAYOUT_DIALOGARTILCETIMERNEWUSERBOTTOM = 40;

  /**
   * dialog_browse_earn_complete, _retain and _reward take 41, 42 and 43 in that order. Each case
   * checks its own full tag.
   */
  private static final int LAYOUT_DIALOGBROWSEEARNCOMPLETE = 41;

  private static final int LAYOUT_DIALOGBROWSEEARNRETAIN = 42;

  private static final int LAYOUT_DIALOGBROWSEEARNREWARD = 43;

  private static final int LAYOUT_DIALOGBROWSEMEDIAPROMPT = 44;

  /**
   * Maps R.layout.dialog_browse_red_packet. (45 - 1) / 50 = 0, so DialogBrowseRedPacketBindingImpl
   * is created in the first helper.
   */
  private static final int LAYOUT_DIALOGBROWSEREDPACKET = 45;

  private static final int LAYOUT_DIALOGBROWSEREWARDRETAIN = 46;

  private static final int LAYOUT_DIALOGCENTERCOMM = 47;

  private static final int LAYOUT_DIALOGCLOCKPACKETUSERHISTORY = 48;

  /**
   * One of the last ids in the first block. With 50 ids per helper, internalGetViewDataBinding0
   * covers 1 through 50 inclusive.
   */
  private static final int LAYOUT_DIALOGCLOCKSLOTMACHINE = 49;

  /**
   * Last id of helper 0. (50 - 1) / 50 = 49 / 50 = 0 in integer division, so 50 stays in the first
   * block rather than starting the second.
   */
  private static final int LAYOUT_DIALOGCOMMENT = 50;

  /**
   * First id of helper 1, because (51 - 1) / 50 = 1. internalGetViewDataBinding1 handles this
   * layout.
   */
  private static final int LAYOUT_DIALOGDAILYWITHDRAWBACKINTERCEPT = 51;

  /**
   * The tags for 52 and 53 are "…lottery_result_0" and "…lottery_result_1_0". The "_1" belongs to
   * the layout name, and the trailing "_0" is added to every tag alike.
   */
  private static final int LAYOUT_DIALOGDAILYWITHDRAWLUCKLOTTERYRESULT = 52;

  /**
   * DialogDailyWithdrawLuckLotteryResult1BindingImpl pairs with this id. The digit from the layout
   * name sits just before "Binding" in the class name.
   */
  private static final int LAYOUT_DIALOGDAILYWITHDRAWLUCKLOTTERYRESULT1 = 53;

  private static final int LAYOUT_DIALOGDAILYWITHDRAWLUCKPAN = 54;

  /**
   * Maps R.layout.dialog_daily_withdraw_plus_one_float. (55 - 1) / 50 = 1 routes it to the second
   * helper.
   */
  private static final int LAYOUT_DIALOGDAILYWITHDRAWPLUSONEFLOAT = 55;

  private static final int LAYOUT_DIALOGDAILYWITHDRAWRESULTSHOWREWARDVIDEO = 56;

  private static final int LAYOUT_DIALOGDAILYWITHDRAWSUCCESS = 57;

  /**
   * Ids 58 and 59 separate dialog_double_reward from dialog_double_reward_with_hint. A root tagged
   * for one of them fails the other's check.
   */
  private static final int LAYOUT_DIALOGDOUBLEREWARD = 58;

  private static final int LAYOUT_DIALOGDOUBLEREWARDWITHHINT = 59;

  /**
   * Handled by internalGetViewDataBinding1, since (60 - 1) / 50 = 59 / 50 = 1.
   */
  private static final int LAYOUT_DIALOGGLOBALAD = 60;

  private static final int LAYOUT_DIALOGHOMEAMOUNTCHANGED = 61;

  /**
   * The name without a digit takes 62, and the numbered variants take 63 to 66. Each of the five
   * needs its own exact tag.
   */
  private static final int LAYOUT_DIALOGHOMEGLOBALAD = 62;

  /**
   * The tag is "layout/dialog_home_global_ad1_0". The digit is part of the layout name, and "_0"
   * is the suffix shared by every tag in this class.
   */
  private static final int LAYOUT_DIALOGHOMEGLOBALAD1 = 63;

  private static final int LAYOUT_DIALOGHOMEGLOBALAD2 = 64;

  private static final int LAYOUT_DIALOGHOMEGLOBALAD3 = 65;

  private static final int LAYOUT_DIALOGHOMEGLOBALAD4 = 66;

  private static final int LAYOUT_DIALOGHOMENOTIFICATION = 67;

  /**
   * Digits inside the layout name carry into the tag "layout/dialog_home_task_center_7_day_0" and
   * into DialogHomeTaskCenter7DayBindingImpl.
   */
  private static final int LAYOUT_DIALOGHOMETASKCENTER7DAY = 68;

  private static final int LAYOUT_DIALOGHOMETASKCENTER7DAYBOTTOM = 69;

  private static final int LAYOUT_DIALOGHOMETASKCENTER7DAYDELAY = 70;

  private static final int LAYOUT_DIALOGHOMETASKCENTER7DAYTOMORROW = 71;

  /**
   * Last of the five "7_day" variants, 68 to 72. Each is a separate layout with its own binding
   * class and exact tag.
   */
  private static final int LAYOUT_DIALOGHOMETASKCENTER7DAYUNLOCK = 72;

  private static final int LAYOUT_DIALOGLITTLECOMMENT = 73;

  private static final int LAYOUT_DIALOGLITTLEPRODUCT = 74;

  /**
   * Routed by (75 - 1) / 50 = 1. Case 75 builds DialogLivePlayBindingImpl only for the tag
   * "layout/dialog_live_play_0".
   */
  private static final int LAYOUT_DIALOGLIVEPLAY = 75;

  private static final int LAYOUT_DIALOGLOGOUTCANCEL = 76;

  /**
   * Paired with R.layout.dialog_lottery_red_packet in the lookup. Any R.layout id missing from
   * that table reads back as 0 and yields a null binding.
   */
  private static final int LAYOUT_DIALOGLOTTERYREDPACKET = 77;

  private static final int LAYOUT_DIALOGMARKETDETAINPROMPT = 78;

  private static final int LAYOUT_DIALOGMARKETINSTALLPROMPT = 79;

  private static final int LAYOUT_DIALOGMARKETMEDIAPROMPT = 80;

  /**
   * The four "dialog_market_" prompt layouts take 78 to 81. Id 82 is the download layout that
   * follows them.
   */
  private static final int LAYOUT_DIALOGMARKETPROMPT = 81;

  private static final int LAYOUT_DIALOGMARKETREWARDTASKDOWNLOAD = 82;

  private static final int LAYOUT_DIALOGNEWCOMERALIPAYPAYWAIT = 83;

  /**
   * Maps R.layout.dialog_newcomer_extract. Its neighbour 85 adds "_success" to the name and needs
   * its own tag.
   */
  private static final int LAYOUT_DIALOGNEWCOMEREXTRACT = 84;

  private static final int LAYOUT_DIALOGNEWCOMEREXTRACTSUCCESS = 85;

  private static final int LAYOUT_DIALOGNEWCOMERGUIDEREADER = 86;

  private static final int LAYOUT_DIALOGNEWCOMERINVITEFRIENDS = 87;

  /**
   * (88 - 1) / 50 = 1. The tag here is "layout/dialog_newcomer_pay_wait_0", which is distinct from
   * id 83's longer name.
   */
  private static final int LAYOUT_DIALOGNEWCOMERPAYWAIT = 88;

  /**
   * Ids 89 and 90 differ only by "read" versus "reader". The exact compare keeps
   * "layout/dialog_newcomer_read_tips_0" from matching the other.
   */
  private static final int LAYOUT_DIALOGNEWCOMERREADTIPS = 89;

  private static final int LAYOUT_DIALOGNEWCOMERREADERTIPS = 90;

  private static final int LAYOUT_DIALOGNEWCOMERSHAREEXTRACT = 91;

  /**
   * Maps R.layout.dialog_newcomer_share_finish. It goes to helper 1 because 91 / 50 = 1.
   */
  private static final int LAYOUT_DIALOGNEWCOMERSHAREFINISH = 92;

  private static final int LAYOUT_DIALOGNEWCOMERSHAREGUIDEV2 = 93;

  private static final int LAYOUT_DIALOGNEWCOMERTASKINCOME = 94;

  private static final int LAYOUT_DIALOGNEWCOMERTASKREWARD = 95;

  /**
   * Handled by internalGetViewDataBinding1, since (96 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGOFFLINE = 96;

  private static final int LAYOUT_DIALOGOPENTHRID = 97;

  private static final int LAYOUT_DIALOGREADAWARD = 98;

  /**
   * Second-to-last id of the second block. DialogRedPacketExitBindingImpl requires
   * "layout/dialog_red_packet_exit_0".
   */
  private static final int LAYOUT_DIALOGREDPACKETEXIT = 99;

  /**
   * Last id of helper 1: (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_DIALOGREDPACKETSIGNTOMORROW = 100;

  /**
   * First id of helper 2: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGREDWITHDRAWPAYWAIT = 101;

  private static final int LAYOUT_DIALOGREDWITHDRAWRESULT = 102;

  /**
   * Ids 103 and 104 differ by one letter inside the name, "a" versus "c". The tags
   * "…user_a_read_layout_0" and "…user_c_read_layout_0" keep them apart.
   */
  private static final int LAYOUT_DIALOGRETURNUSERAREADLAYOUT = 103;

  private static final int LAYOUT_DIALOGRETURNUSERCREADLAYOUT = 104;

  private static final int LAYOUT_DIALOGRETURNUSERWITHDRAWTASKGUILDLAYOUT = 105;

  /**
   * Maps R.layout.dialog_reward_clock_in, and (106 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGREWARDCLOCKIN = 106;

  private static final int LAYOUT_DIALOGREWARDCOMMON = 107;

  private static final int LAYOUT_DIALOGREWARDDOUBLE = 108;

  /**
   * Ids 109 and 110 are the gold-egg acquire and preview layouts. Each case builds only its own
   * class.
   */
  private static final int LAYOUT_DIALOGREWARDGOLDEGGACQUIRE = 109;

  private static final int LAYOUT_DIALOGREWARDGOLDEGGPREVIEW = 110;

  private static final int LAYOUT_DIALOGREWARDLOADING = 111;

  private static final int LAYOUT_DIALOGREWARDLOTTERYRESULT = 112;

  /**
   * Handled by internalGetViewDataBinding2 because 112 / 50 = 2.
   */
  private static final int LAYOUT_DIALOGREWARDMEDIA = 113;

  private static final int LAYOUT_DIALOGREWARDPROMPT = 114;

  private static final int LAYOUT_DIALOGREWARDSIMPLETASK = 115;

  /**
   * Ids 116 and 117 share the "dialog_reward_step_exchange" prefix. The "_double" layout has its
   * own tag ending in "…exchange_double_0".
   */
  private static final int LAYOUT_DIALOGREWARDSTEPEXCHANGE = 116;

  private static final int LAYOUT_DIALOGREWARDSTEPEXCHANGEDOUBLE = 117;

  private static final int LAYOUT_DIALOGREWARDSTEPREWARDVIDEOLOADING = 118;

  private static final int LAYOUT_DIALOGREWARDTASKBOX = 119;

  /**
   * Maps R.layout.dialog_reward_video_award, which is routed to helper 2.
   */
  private static final int LAYOUT_DIALOGREWARDVIDEOAWARD = 120;

  private static final int LAYOUT_DIALOGSENTENCEIMAGE = 121;

  /**
   * "dialog_sentence_image" is 121 and its "_recycler" variant is 122. The shorter name's tag
   * cannot match the longer one.
   */
  private static final int LAYOUT_DIALOGSENTENCEIMAGERECYCLER = 122;

  private static final int LAYOUT_DIALOGSETTINGAUTOPLAY = 123;

  private static final int LAYOUT_DIALOGSHARESUCCESS = 124;

  /**
   * Ids 125 and 126 separate dialog_short_video_reward from its "_get" variant.
   */
  private static final int LAYOUT_DIALOGSHORTVIDEOREWARD = 125;

  private static final int LAYOUT_DIALOGSHORTVIDEOREWARDGET = 126;

  private static final int LAYOUT_DIALOGTASKCENTERAMOUNTCHANGED = 127;

  /**
   * (128 - 1) / 50 = 127 / 50 = 2.
   */
  private static final int LAYOUT_DIALOGTASKCENTERDOUBLEREWARD = 128;

  private static final int LAYOUT_DIALOGTASKCENTEREXTRACTDESC = 129;

  private static final int LAYOUT_DIALOGTASKCENTERFIRSTEXTRACT = 130;

  /**
   * One of the longest names here. Its tag must still equal
   * "layout/dialog_task_center_first_extract_for_return_user_0" character for character.
   */
  private static final int LAYOUT_DIALOGTASKCENTERFIRSTEXTRACTFORRETURNUSER = 131;

  private static final int LAYOUT_DIALOGTASKCENTERHOTARTICLESHARELAYOUT = 132;

  private static final int LAYOUT_DIALOGTASKCENTERHOTSHARENEW = 133;

  /**
   * Maps R.layout.dialog_task_center_login_reward. Helper 2 builds
   * DialogTaskCenterLoginRewardBindingImpl for it.
   */
  private static final int LAYOUT_DIALOGTASKCENTERLOGINREWARD = 134;

  private static final int LAYOUT_DIALOGTASKCENTERPROGRESS = 135;

  private static final int LAYOUT_DIALOGTASKCENTERSIGNNEEDSHARE = 136;

  private static final int LAYOUT_DIALOGTASKCENTERSIGNPROGRESS = 137;

  /**
   * Ids 138 and 139 differ by the trailing "_c" in the layout name. It reappears as "C" in
   * DialogTaskCenterUserReturnCBindingImpl.
   */
  private static final int LAYOUT_DIALOGTASKCENTERUSERRETURN = 138;

  private static final int LAYOUT_DIALOGTASKCENTERUSERRETURNC = 139;

  private static final int LAYOUT_DIALOGTASKCENTERWITHDRAWSECRET = 140;

  private static final int LAYOUT_DIALOGTASKNEWCENTERLOGIN = 141;

  /**
   * Maps R.layout.dialog_task_share_reward, and (142 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGTASKSHAREREWARD = 142;

  private static final int LAYOUT_DIALOGTASKWITHDRAWPROGRESS = 143;

  private static final int LAYOUT_DIALOGWITHDRAWCHANGECOIN = 144;

  /**
   * Ids 144 and 145 spell "with_draw" with an underscore, while 146 and 147 use "withdraw". The
   * tags keep each spelling.
   */
  private static final int LAYOUT_DIALOGWITHDRAWTASK = 145;

  private static final int LAYOUT_DIALOGWITHDRAWRESULT = 146;

  /**
   * Last "dialog_" layout. The ids continue at 148 with the next name.
   */
  private static final int LAYOUT_DIALOGWITHDRAWRULE = 147;

  /**
   * Handled in helper 2 since (148 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FAVORITEACTIVITY = 148;

  private static final int LAYOUT_FRAGMENTARTICLEFEEDFOLLOW = 149;

  /**
   * Last id of helper 2: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSWEBVIEW = 150;

  /**
   * First id of helper 3: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTCHANNELEDIT = 151;

  private static final int LAYOUT_FRAGMENTCLOCKPACKET = 152;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 153;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 154;

  /**
   * Ids 155 and 156 are the two debug fragment layouts, and each needs its own tag.
   */
  private static final int LAYOUT_FRAGMENTDEBUGAPPINFO = 155;

  private static final int LAYOUT_FRAGMENTDEBUGTEST = 156;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 157;

  private static final int LAYOUT_FRAGMENTHOTRANKCHILD = 158;

  /**
   * Maps R.layout.fragment_image_pager, and (159 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTIMAGEPAGER = 159;

  private static final int LAYOUT_FRAGMENTINVITECODENEW = 160;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 161;

  /**
   * The tag is "layout/fragment_new_red_packet_user_img_0". Id 166, without "new_" and "_img", is
   * a different layout.
   */
  private static final int LAYOUT_FRAGMENTNEWREDPACKETUSERIMG = 162;

  private static final int LAYOUT_FRAGMENTNEWVIDEODETAILS = 163;

  private static final int LAYOUT_FRAGMENTPARTNERWEBVIEW = 164;

  /**
   * Ids 165 and 166 share "fragment_red_packet_". The full-tag compare separates "_first" from
   * "_user".
   */
  private static final int LAYOUT_FRAGMENTREDPACKETFIRST = 165;

  private static final int LAYOUT_FRAGMENTREDPACKETUSER = 166;

  private static final int LAYOUT_FRAGMENTSEARCHARTICLE = 167;

  private static final int LAYOUT_FRAGMENTSEARCHCOMPOSITE = 168;

  /**
   * Maps R.layout.fragment_search_hot_rank_child. This is distinct from 158's
   * fragment_hot_rank_child, which lacks the "search_" part.
   */
  private static final int LAYOUT_FRAGMENTSEARCHHOTRANKCHILD = 169;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 170;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 171;

  /**
   * Ids 172 and 173 separate fragment_setting from fragment_setting_font.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 172;

  private static final int LAYOUT_FRAGMENTSETTINGFONT = 173;

  /**
   * The name without a suffix takes 174 and "_api" takes 175, while the import list orders the two
   * classes the other way. Only the number matters for routing.
   */
  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 174;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOAPI = 175;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOCLEAR = 176;

  /**
   * The tag "layout/fragment_simple_mob_roi_10_0" holds two numbers: the layout name's "10" and
   * the shared "_0" suffix.
   */
  private static final int LAYOUT_FRAGMENTSIMPLEMOBROI10 = 177;

  /**
   * fragment_simple_web_view_new (178) and fragment_simple_webview (179) differ by the underscore
   * in "web_view", and their tags differ the same way.
   */
  private static final int LAYOUT_FRAGMENTSIMPLEWEBVIEWNEW = 178;

  private static final int LAYOUT_FRAGMENTSIMPLEWEBVIEW = 179;

  /**
   * Maps R.layout.fragment_task_center, and (180 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTTASKCENTER = 180;

  private static final int LAYOUT_FRAGMENTTOPICLAYOUT = 181;

  private static final int LAYOUT_FRAGMENTUPDATEDIALOG = 182;

  /**
   * The tag is "layout/fragment_usercenter_0", written with no underscore in "usercenter".
   */
  private static final int LAYOUT_FRAGMENTUSERCENTER = 183;

  private static final int LAYOUT_FRAGMENTUSERINFO = 184;

  private static final int LAYOUT_FRAGMENTVIDEOFEED = 185;

  /**
   * Handled in helper 3, since 185 / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTVIDEOV2 = 186;

  private static final int LAYOUT_FRAGMENTWEBVIEWAD = 187;

  /**
   * Maps R.layout.fragment_webview_pure, and (188 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEWPURE = 188;

  private static final int LAYOUT_FRAGMENTWEBVIEWX5AD = 189;

  private static final int LAYOUT_FRAGMENTWITHDRAWREDPACKET = 190;

  /**
   * Ids 190 and 191 separate fragment_withdraw_red_packet from fragment_withdrawal.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 191;

  private static final int LAYOUT_FRAGMENTX5WEBVIEW = 192;

  /**
   * One of six ids with a case in both getDataBinder overloads. The single-view path wraps the
   * root in a one-element View array for FrameLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAMELAYOUT = 193;

  private static final int LAYOUT_GUIDEUSERACTIVECENTER = 194;

  /**
   * Maps R.layout.guide_with_draw_red_coin, and (195 - 1) / 50 = 3.
   */
  private static final int LAYOUT_GUIDEWITHDRAWREDCOIN = 195;

  private static final int LAYOUT_HOMEDURATIONVIEW = 196;

  /**
   * Handled by internalGetViewDataBinding3, since 196 / 50 = 3.
   */
  private static final int LAYOUT_INARTICLEBOTTOMTYPE = 197;

  private static final int LAYOUT_INITEMUSERCENTERACTIVE = 198;

  private static final int LAYOUT_INUSERACTIVECENTER = 199;

  /**
   * Last id of helper 3: (200 - 1) / 50 = 199 / 50 = 3.
   */
  private static final int LAYOUT_INUSERLINE = 200;

  /**
   * First id of helper 4: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_INUSERLINEBANNER1 = 201;

  private static final int LAYOUT_INUSERLINEBANNER2 = 202;

  private static final int LAYOUT_INUSERLINEBODY = 203;

  /**
   * The tag is "layout/in_user_line_foot1_v2_0". The class InUserLineFoot1V2BindingImpl
   * capitalises the "v".
   */
  private static final int LAYOUT_INUSERLINEFOOT1V2 = 204;

  private static final int LAYOUT_INUSERLINEHEADER = 205;

  private static final int LAYOUT_INUSERTOOLS = 206;

  /**
   * Maps R.layout.item_article_hot_rank, and (207 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMARTICLEHOTRANK = 207;

  private static final int LAYOUT_ITEMARTICLEINTERACTIVE = 208;

  private static final int LAYOUT_ITEMARTICLETOPIC = 209;

  private static final int LAYOUT_ITEMARTICLETOPICOLD = 210;

  /**
   * item_articlelist takes 211 and item_articlelist_big takes 212. The shorter tag never matches
   * the longer one.
   */
  private static final int LAYOUT_ITEMARTICLELIST = 211;

  private static final int LAYOUT_ITEMARTICLELISTBIG = 212;

  private static final int LAYOUT_ITEMHOMETODAYRANKLAYOUT = 213;

  /**
   * Handled in helper 4 because 213 / 50 = 4.
   */
  private static final int LAYOUT_ITEMLISTTOPICACTIONITEMLAYOUT = 214;

  private static final int LAYOUT_ITEMLISTTOPICBOTTOMLAYOUT = 215;

  private static final int LAYOUT_ITEMLISTTOPICHEARDER = 216;

  private static final int LAYOUT_ITEMLISTTOPICTITLELAYOUT = 217;

  /**
   * Maps R.layout.item_market_task into the "item_" group of helper 4.
   */
  private static final int LAYOUT_ITEMMARKETTASK = 218;

  private static final int LAYOUT_ITEMPROMOTEMEDIAVALUE = 219;

  private static final int LAYOUT_ITEMRCYARTICLECHANNEL = 220;

  private static final int LAYOUT_ITEMRCYDIALOGUPDATE = 221;

  /**
   * Maps R.layout.item_sentence_image, which is separate from id 121's dialog_sentence_image.
   */
  private static final int LAYOUT_ITEMSENTENCEIMAGE = 222;

  private static final int LAYOUT_ITEMSHARE = 223;

  /**
   * The tag is "layout/item_simple_mob_roi_10_0". Id 177 is the fragment layout with the same
   * ending.
   */
  private static final int LAYOUT_ITEMSIMPLEMOBROI10 = 224;

  private static final int LAYOUT_ITEMTASKCENTERLISTTASKCHILD = 225;

  private static final int LAYOUT_ITEMTASKCENTERLISTTASKITEM = 226;

  /**
   * The tag is "layout/item_taskcenter_sign2_0", with the digit joined to "sign".
   */
  private static final int LAYOUT_ITEMTASKCENTERSIGN2 = 227;

  private static final int LAYOUT_ITEMTOPICUPHEADERLAYOUT = 228;

  private static final int LAYOUT_ITEMVIDEOFEED = 229;

  /**
   * Maps R.layout.layout_center_loading. The constant repeats "LAYOUT" because the layout name
   * itself starts with "layout_".
   */
  private static final int LAYOUT_LAYOUTCENTERLOADING = 230;

  /**
   * A multi-root layout, built from a View array in both overloads. The single-view path passes
   * new View[]{view}.
   */
  private static final int LAYOUT_LAYOUTDAILYWITHDRAWFLOATVIEW = 231;

  private static final int LAYOUT_LAYOUTHOTRANKHEADER = 232;

  /**
   * Handled in helper 4, since (233 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTREWARDGUIDE2 = 233;

  /**
   * Another multi-root layout. Case 234 appears both in helper 4 and in the View[] overload.
   */
  private static final int LAYOUT_LAYOUTREWARDSHORTVIDEO = 234;

  private static final int LAYOUT_LAYOUTREWARDUPGRADE = 235;

  private static final int LAYOUT_LAYOUTREWARDV2 = 236;

  /**
   * Ids 237 and 238 separate layout_reward_view from layout_reward_view_for_egg.
   */
  private static final int LAYOUT_LAYOUTREWARDVIEW = 237;

  private static final int LAYOUT_LAYOUTREWARDVIEWFOREGG = 238;

  /**
   * layout_short_video_box is multi-root, while its "_api" neighbour 240 takes a single view.
   */
  private static final int LAYOUT_LAYOUTSHORTVIDEOBOX = 239;

  private static final int LAYOUT_LAYOUTSHORTVIDEOBOXAPI = 240;

  private static final int LAYOUT_LAYOUTTASKCENTERDAILYWITHDRAWGUIDE = 241;

  private static final int LAYOUT_LAYOUTTASKCENTEREXTRACTGUIDE = 242;

  /**
   * A multi-root layout. LayoutTaskCenterFloatBoxBindingImpl is built from a View array in both
   * paths.
   */
  private static final int LAYOUT_LAYOUTTASKCENTERFLOATBOX = 243;

  private static final int LAYOUT_LAYOUTTASKCENTERGRIDGUIDE = 244;

  private static final int LAYOUT_LAYOUTTASKCENTERHEADER = 245;

  /**
   * Maps R.layout.layout_task_center_header_ceiling. Id 245 is the header without "_ceiling".
   */
  private static final int LAYOUT_LAYOUTTASKCENTERHEADERCEILING = 246;

  private static final int LAYOUT_LAYOUTTASKCENTERNEWUSERREADGUIDE = 247;

  private static final int LAYOUT_LAYOUTTASKCENTERREDPACKGUIDE = 248;

  /**
   * Handled in helper 4, since 248 / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTTASKCENTERSIGN = 249;

  /**
   * Last id of helper 4: (250 - 1) / 50 = 4. The tag "layout/layout_taskcenter_7day_sign_0" joins
   * "taskcenter" and "7day" with no underscores.
   */
  private static final int LAYOUT_LAYOUTTASKCENTER7DAYSIGN = 250;

  /**
   * First id of helper 5: (251 - 1) / 50 = 5.
   */
  private static final int LAYOUT_LITTLEVIDEOFRAGMENT = 251;

  private static final int LAYOUT_LITTLEVIDEOVIEWPAGERMEDIAITEM = 252;

  private static final int LAYOUT_LITTLEVIDEOVIEWPAGERTTITEM = 253;

  /**
   * Maps R.layout.loading_progress_view, and (254 - 1) / 50 = 5.
   */
  private static final int LAYOUT_LOADINGPROGRESSVIEW = 254;

  private static final int LAYOUT_MOBACTIVITYONLINERETAILERS = 255;

  private static final int LAYOUT_MOBACTIVITYSIMPLESPLASHMATERIAL = 256;

  private static final int LAYOUT_MOBARTICLEDETAILRECOMMENDHEADER = 257;

  /**
   * Ids 257 and 258 are the header and item layouts of one name group. Each has its own tag.
   */
  private static final int LAYOUT_MOBARTICLEDETAILRECOMMENDITEM = 258;

  private static final int LAYOUT_MOBARTICLEFEEDITEM = 259;

  private static final int LAYOUT_MOBDETAILCOMMENTHEADER = 260;

  private static final int LAYOUT_MOBDETAILCOMMENTINSERT = 261;

  /**
   * Handled in helper 5 because 261 / 50 = 5.
   */
  private static final int LAYOUT_MOBMATERIALSPLASH = 262;

  private static final int LAYOUT_MOBVIDEODETAILRECOMMENDFOOTER = 263;

  private static final int LAYOUT_MOBVIDEODETAILRECOMMENDHEADER = 264;

  private static final int LAYOUT_MOBVIDEODETAILRECOMMENDITEM = 265;

  /**
   * Maps R.layout.mob_video_feed_item, and (266 - 1) / 50 = 5.
   */
  private static final int LAYOUT_MOBVIDEOFEEDITEM = 266;

  private static final int LAYOUT_MOBVIDEOPLAYAREA = 267;

  private static final int LAYOUT_MOBVIEWDIALOGLISTFLOW = 268;

  private static final int LAYOUT_MOBVIEWVIDEOFEEDMEDIA = 269;

  /**
   * Maps R.layout.money_item. Helper 5 builds MoneyItemBindingImpl for it.
   */
  private static final int LAYOUT_MONEYITEM = 270;

  private static final int LAYOUT_PHONEIDENTIFICATION = 271;

  /**
   * The tag "layout/popup_article_topic_card_0" yields PopupArticleTopicCardBindingImpl.
   */
  private static final int LAYOUT_POPUPARTICLETOPICCARD = 272;

  private static final int LAYOUT_PROMPTVIDEOACCELERATE = 273;

  private static final int LAYOUT_REVIEWAPPLAYOUT = 274;

  /**
   * Handled in helper 5, since 274 / 50 = 5.
   */
  private static final int LAYOUT_SENTENCEHEADVIEW = 275;

  /**
   * Ids 276 and 277 differ only by the digit in simple_bind_phone1_activity and
   * simple_bind_phone2_activity.
   */
  private static final int LAYOUT_SIMPLEBINDPHONE1ACTIVITY = 276;

  private static final int LAYOUT_SIMPLEBINDPHONE2ACTIVITY = 277;

  private static final int LAYOUT_SNACKTEXTFONT = 278;

  /**
   * Maps R.layout.subscribe_category_item, and (279 - 1) / 50 = 5.
   */
  private static final int LAYOUT_SUBSCRIBECATEGORYITEM = 279;

  private static final int LAYOUT_TASKCENTERGRIDITEMVIEW = 280;

  private static final int LAYOUT_TASKCENTERHOTSHAREITEMVIEW = 281;

  /**
   * Maps R.layout.task_center_sign_success_red in helper 5.
   */
  private static final int LAYOUT_TASKCENTERSIGNSUCCESSRED = 282;

  private static final int LAYOUT_TIMEDRECORDLAYOUT = 283;

  /**
   * The layout name title_bar_binding ends in "binding", so its class is named
   * TitleBarBindingBindingImpl.
   */
  private static final int LAYOUT_TITLEBARBINDING = 284;

  private static final int LAYOUT_USERCENTERHEADER = 285;

  private static final int LAYOUT_VIEWBROWSEPROFITABLEGUIDE = 286;

  /**
   * Maps R.layout.view_short_video_reward_toast, and (287 - 1) / 50 = 5.
   */
  private static final int LAYOUT_VIEWSHORTVIDEOREWARDTOAST = 287;

  private static final int LAYOUT_VIEWSTEPHOMEREDPACKETLAYOUT = 288;

  private static final int LAYOUT_VIEWTASKCENTERREWARDTOAST = 289;

  private static final int LAYOUT_VIEWTASKCENTERWITHDARWHINT = 290;

  /**
   * The last multi-root id. ViewTimerComTaskBindingImpl is built from a View array in both
   * overloads.
   */
  private static final int LAYOUT_VIEWTIMERCOMTASK = 291;

  private static final int LAYOUT_WEBTITLEBARCLOSE = 292;

  private static final int LAYOUT_WITHDARWREDPACKETCOINVIEW = 293;

  /**
   * The highest id: (294 - 1) / 50 = 293 / 50 = 5. The last helper covers 251 to 294, six ids
   * short of a full block of 50.
   */
  private static final int LAYOUT_WITHDARWREDPACKETITEMVIEW = 294;

  /**
   * Maps a layout resource id to a localized id from 1 to 294. The capacity of 294 matches the
   * highest localized id handled below. Ids 1 to 50 go to helper 0, 51 to 100 to helper 1, and so
   * on.
   *
   * Initial capacity 294 equals the highest id here (294), so one slot per id needs no regrowth
   * while the ids stay within it. It is only a sizing hint: SparseIntArray grows past it, so a
   * larger count still works but costs a resize. A missed get() returns 0 by default, so 0 must
   * never be used as an id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(294);

  static {
    // Each R.layout id maps to the localized id that the switches below are keyed on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    // Keys are R.layout resource ids. SparseIntArray keeps them sorted and finds one by binary
    // search, so the order of these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_earn, LAYOUT_ACTIVITYBROWSEEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_media, LAYOUT_ACTIVITYBROWSEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_profitable, LAYOUT_ACTIVITYBROWSEPROFITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_reward, LAYOUT_ACTIVITYBROWSEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_gpt_detail_lay, LAYOUT_ACTIVITYCHATGPTDETAILLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_gpt_lay, LAYOUT_ACTIVITYCHATGPTLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_rank, LAYOUT_ACTIVITYHOTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_little_video, LAYOUT_ACTIVITYLITTLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_phone, LAYOUT_ACTIVITYLOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_wechat, LAYOUT_ACTIVITYLOGINBYWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_media, LAYOUT_ACTIVITYMARKETMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_reward_task_web, LAYOUT_ACTIVITYMARKETREWARDTASKWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_web, LAYOUT_ACTIVITYMARKETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mob_reward_load_prompt, LAYOUT_ACTIVITYMOBREWARDLOADPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_readed, LAYOUT_ACTIVITYMYREADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_gather_setting, LAYOUT_ACTIVITYPRIVACYGATHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promote_media_value, LAYOUT_ACTIVITYPROMOTEMEDIAVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sentence, LAYOUT_ACTIVITYSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sentence_item, LAYOUT_ACTIVITYSENTENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sentence_share, LAYOUT_ACTIVITYSENTENCESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_exchange, LAYOUT_ACTIVITYSTEPEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_follow_list, LAYOUT_ACTIVITYUSERFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_home, LAYOUT_ACTIVITYUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_manager, LAYOUT_ACTIVITYUSERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_priveacy_setting, LAYOUT_ACTIVITYUSERPRIVEACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wap, LAYOUT_ACTIVITYWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_comment_item, LAYOUT_ARTICLECOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_delete_layout, LAYOUT_ARTICLEDELETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_info_item, LAYOUT_ARTICLEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alipay_with_draw_prepare_pay, LAYOUT_DIALOGALIPAYWITHDRAWPREPAREPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_article_relate_break_egg, LAYOUT_DIALOGARTICLERELATEBREAKEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_article_relate_red, LAYOUT_DIALOGARTICLERELATERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artilce_timer_bottom, LAYOUT_DIALOGARTILCETIMERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artilce_timer_new_user_bottom, LAYOUT_DIALOGARTILCETIMERNEWUSERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse_earn_complete, LAYOUT_DIALOGBROWSEEARNCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse_earn_retain, LAYOUT_DIALOGBROWSEEARNRETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse_earn_reward, LAYOUT_DIALOGBROWSEEARNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse_media_prompt, LAYOUT_DIALOGBROWSEMEDIAPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse_red_packet, LAYOUT_DIALOGBROWSEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse_reward_retain, LAYOUT_DIALOGBROWSEREWARDRETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_center_comm, LAYOUT_DIALOGCENTERCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_packet_user_history, LAYOUT_DIALOGCLOCKPACKETUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_slot_machine, LAYOUT_DIALOGCLOCKSLOTMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_back_intercept, LAYOUT_DIALOGDAILYWITHDRAWBACKINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_luck_lottery_result, LAYOUT_DIALOGDAILYWITHDRAWLUCKLOTTERYRESULT);
    // If two puts used the same R.layout key, SparseIntArray.put would replace the earlier value
    // and leave one compact id unreachable. Each key here names a distinct layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_luck_lottery_result_1, LAYOUT_DIALOGDAILYWITHDRAWLUCKLOTTERYRESULT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_luck_pan, LAYOUT_DIALOGDAILYWITHDRAWLUCKPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_plus_one_float, LAYOUT_DIALOGDAILYWITHDRAWPLUSONEFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_result_show_reward_video, LAYOUT_DIALOGDAILYWITHDRAWRESULTSHOWREWARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_withdraw_success, LAYOUT_DIALOGDAILYWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_reward, LAYOUT_DIALOGDOUBLEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_reward_with_hint, LAYOUT_DIALOGDOUBLEREWARDWITHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_global_ad, LAYOUT_DIALOGGLOBALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_amount_changed, LAYOUT_DIALOGHOMEAMOUNTCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_global_ad, LAYOUT_DIALOGHOMEGLOBALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_global_ad1, LAYOUT_DIALOGHOMEGLOBALAD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_global_ad2, LAYOUT_DIALOGHOMEGLOBALAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_global_ad3, LAYOUT_DIALOGHOMEGLOBALAD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_global_ad4, LAYOUT_DIALOGHOMEGLOBALAD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_notification, LAYOUT_DIALOGHOMENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_task_center_7_day, LAYOUT_DIALOGHOMETASKCENTER7DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_task_center_7_day_bottom, LAYOUT_DIALOGHOMETASKCENTER7DAYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_task_center_7_day_delay, LAYOUT_DIALOGHOMETASKCENTER7DAYDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_task_center_7_day_tomorrow, LAYOUT_DIALOGHOMETASKCENTER7DAYTOMORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_task_center_7_day_unlock, LAYOUT_DIALOGHOMETASKCENTER7DAYUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_little_comment, LAYOUT_DIALOGLITTLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_little_product, LAYOUT_DIALOGLITTLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_play, LAYOUT_DIALOGLIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_log_out_cancel, LAYOUT_DIALOGLOGOUTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery_red_packet, LAYOUT_DIALOGLOTTERYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_detain_prompt, LAYOUT_DIALOGMARKETDETAINPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_install_prompt, LAYOUT_DIALOGMARKETINSTALLPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_media_prompt, LAYOUT_DIALOGMARKETMEDIAPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_prompt, LAYOUT_DIALOGMARKETPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_reward_task_download, LAYOUT_DIALOGMARKETREWARDTASKDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_alipay_pay_wait, LAYOUT_DIALOGNEWCOMERALIPAYPAYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_extract, LAYOUT_DIALOGNEWCOMEREXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_extract_success, LAYOUT_DIALOGNEWCOMEREXTRACTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_guide_reader, LAYOUT_DIALOGNEWCOMERGUIDEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_invite_friends, LAYOUT_DIALOGNEWCOMERINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_pay_wait, LAYOUT_DIALOGNEWCOMERPAYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_read_tips, LAYOUT_DIALOGNEWCOMERREADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_reader_tips, LAYOUT_DIALOGNEWCOMERREADERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_share_extract, LAYOUT_DIALOGNEWCOMERSHAREEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_share_finish, LAYOUT_DIALOGNEWCOMERSHAREFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_share_guide_v2, LAYOUT_DIALOGNEWCOMERSHAREGUIDEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_task_income, LAYOUT_DIALOGNEWCOMERTASKINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newcomer_task_reward, LAYOUT_DIALOGNEWCOMERTASKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_thrid, LAYOUT_DIALOGOPENTHRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_award, LAYOUT_DIALOGREADAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_packet_exit, LAYOUT_DIALOGREDPACKETEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_packet_sign_tomorrow, LAYOUT_DIALOGREDPACKETSIGNTOMORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_with_draw_pay_wait, LAYOUT_DIALOGREDWITHDRAWPAYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_with_draw_result, LAYOUT_DIALOGREDWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_return_user_a_read_layout, LAYOUT_DIALOGRETURNUSERAREADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_return_user_c_read_layout, LAYOUT_DIALOGRETURNUSERCREADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_return_user_withdraw_task_guild_layout, LAYOUT_DIALOGRETURNUSERWITHDRAWTASKGUILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_clock_in, LAYOUT_DIALOGREWARDCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_common, LAYOUT_DIALOGREWARDCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_double, LAYOUT_DIALOGREWARDDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_gold_egg_acquire, LAYOUT_DIALOGREWARDGOLDEGGACQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_gold_egg_preview, LAYOUT_DIALOGREWARDGOLDEGGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_loading, LAYOUT_DIALOGREWARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_lottery_result, LAYOUT_DIALOGREWARDLOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_media, LAYOUT_DIALOGREWARDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_prompt, LAYOUT_DIALOGREWARDPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_simple_task, LAYOUT_DIALOGREWARDSIMPLETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_step_exchange, LAYOUT_DIALOGREWARDSTEPEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_step_exchange_double, LAYOUT_DIALOGREWARDSTEPEXCHANGEDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_step_reward_video_loading, LAYOUT_DIALOGREWARDSTEPREWARDVIDEOLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_task_box, LAYOUT_DIALOGREWARDTASKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_video_award, LAYOUT_DIALOGREWARDVIDEOAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sentence_image, LAYOUT_DIALOGSENTENCEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sentence_image_recycler, LAYOUT_DIALOGSENTENCEIMAGERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_auto_play, LAYOUT_DIALOGSETTINGAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_success, LAYOUT_DIALOGSHARESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_short_video_reward, LAYOUT_DIALOGSHORTVIDEOREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_short_video_reward_get, LAYOUT_DIALOGSHORTVIDEOREWARDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_amount_changed, LAYOUT_DIALOGTASKCENTERAMOUNTCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_double_reward, LAYOUT_DIALOGTASKCENTERDOUBLEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_extract_desc, LAYOUT_DIALOGTASKCENTEREXTRACTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_first_extract, LAYOUT_DIALOGTASKCENTERFIRSTEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_first_extract_for_return_user, LAYOUT_DIALOGTASKCENTERFIRSTEXTRACTFORRETURNUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_hot_article_share_layout, LAYOUT_DIALOGTASKCENTERHOTARTICLESHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_hot_share_new, LAYOUT_DIALOGTASKCENTERHOTSHARENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_login_reward, LAYOUT_DIALOGTASKCENTERLOGINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_progress, LAYOUT_DIALOGTASKCENTERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_sign_need_share, LAYOUT_DIALOGTASKCENTERSIGNNEEDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_sign_progress, LAYOUT_DIALOGTASKCENTERSIGNPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_user_return, LAYOUT_DIALOGTASKCENTERUSERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_user_return_c, LAYOUT_DIALOGTASKCENTERUSERRETURNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_center_withdraw_secret, LAYOUT_DIALOGTASKCENTERWITHDRAWSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_new_center_login, LAYOUT_DIALOGTASKNEWCENTERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_share_reward, LAYOUT_DIALOGTASKSHAREREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_withdraw_progress, LAYOUT_DIALOGTASKWITHDRAWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_draw_change_coin, LAYOUT_DIALOGWITHDRAWCHANGECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_draw_task, LAYOUT_DIALOGWITHDRAWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_result, LAYOUT_DIALOGWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_rule, LAYOUT_DIALOGWITHDRAWRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_activity, LAYOUT_FAVORITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_feed_follow, LAYOUT_FRAGMENTARTICLEFEEDFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_web_view, LAYOUT_FRAGMENTBUSINESSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_edit, LAYOUT_FRAGMENTCHANNELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_packet, LAYOUT_FRAGMENTCLOCKPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_app_info, LAYOUT_FRAGMENTDEBUGAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_test, LAYOUT_FRAGMENTDEBUGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_rank_child, LAYOUT_FRAGMENTHOTRANKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_pager, LAYOUT_FRAGMENTIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitecode_new, LAYOUT_FRAGMENTINVITECODENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_red_packet_user_img, LAYOUT_FRAGMENTNEWREDPACKETUSERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_video_details, LAYOUT_FRAGMENTNEWVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_web_view, LAYOUT_FRAGMENTPARTNERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_packet_first, LAYOUT_FRAGMENTREDPACKETFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_packet_user, LAYOUT_FRAGMENTREDPACKETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_article, LAYOUT_FRAGMENTSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_composite, LAYOUT_FRAGMENTSEARCHCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_hot_rank_child, LAYOUT_FRAGMENTSEARCHHOTRANKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_font, LAYOUT_FRAGMENTSETTINGFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_api, LAYOUT_FRAGMENTSHORTVIDEOAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_clear, LAYOUT_FRAGMENTSHORTVIDEOCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_mob_roi_10, LAYOUT_FRAGMENTSIMPLEMOBROI10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_web_view_new, LAYOUT_FRAGMENTSIMPLEWEBVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_webview, LAYOUT_FRAGMENTSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_layout, LAYOUT_FRAGMENTTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_dialog, LAYOUT_FRAGMENTUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_feed, LAYOUT_FRAGMENTVIDEOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_v2, LAYOUT_FRAGMENTVIDEOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_ad, LAYOUT_FRAGMENTWEBVIEWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_pure, LAYOUT_FRAGMENTWEBVIEWPURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_x5_ad, LAYOUT_FRAGMENTWEBVIEWX5AD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_red_packet, LAYOUT_FRAGMENTWITHDRAWREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal, LAYOUT_FRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_x5_webview, LAYOUT_FRAGMENTX5WEBVIEW);
    // frame_layout maps to 193, one of the ids that both getDataBinder overloads handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_layout, LAYOUT_FRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_user_active_center, LAYOUT_GUIDEUSERACTIVECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_with_draw_red_coin, LAYOUT_GUIDEWITHDRAWREDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_duration_view, LAYOUT_HOMEDURATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_article_bottom_type, LAYOUT_INARTICLEBOTTOMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_item_user_center_active, LAYOUT_INITEMUSERCENTERACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_active_center, LAYOUT_INUSERACTIVECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_line, LAYOUT_INUSERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_line_banner1, LAYOUT_INUSERLINEBANNER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_line_banner2, LAYOUT_INUSERLINEBANNER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_line_body, LAYOUT_INUSERLINEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_line_foot1_v2, LAYOUT_INUSERLINEFOOT1V2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_line_header, LAYOUT_INUSERLINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_user_tools, LAYOUT_INUSERTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_hot_rank, LAYOUT_ITEMARTICLEHOTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_interactive, LAYOUT_ITEMARTICLEINTERACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_topic, LAYOUT_ITEMARTICLETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_topic_old, LAYOUT_ITEMARTICLETOPICOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_articlelist, LAYOUT_ITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_articlelist_big, LAYOUT_ITEMARTICLELISTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_rank_layout, LAYOUT_ITEMHOMETODAYRANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_topic_action_item_layout, LAYOUT_ITEMLISTTOPICACTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_topic_bottom_layout, LAYOUT_ITEMLISTTOPICBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_topic_hearder, LAYOUT_ITEMLISTTOPICHEARDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_topic_title_layout, LAYOUT_ITEMLISTTOPICTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_task, LAYOUT_ITEMMARKETTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promote_media_value, LAYOUT_ITEMPROMOTEMEDIAVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rcy_article_channel, LAYOUT_ITEMRCYARTICLECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rcy_dialog_update, LAYOUT_ITEMRCYDIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sentence_image, LAYOUT_ITEMSENTENCEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_mob_roi_10, LAYOUT_ITEMSIMPLEMOBROI10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taskcenter_list_task_child, LAYOUT_ITEMTASKCENTERLISTTASKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taskcenter_list_task_item, LAYOUT_ITEMTASKCENTERLISTTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taskcenter_sign2, LAYOUT_ITEMTASKCENTERSIGN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_up_header_layout, LAYOUT_ITEMTOPICUPHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_feed, LAYOUT_ITEMVIDEOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_center_loading, LAYOUT_LAYOUTCENTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_withdraw_float_view, LAYOUT_LAYOUTDAILYWITHDRAWFLOATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_rank_header, LAYOUT_LAYOUTHOTRANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_guide2, LAYOUT_LAYOUTREWARDGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_short_video, LAYOUT_LAYOUTREWARDSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_upgrade, LAYOUT_LAYOUTREWARDUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_v2, LAYOUT_LAYOUTREWARDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_view, LAYOUT_LAYOUTREWARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_view_for_egg, LAYOUT_LAYOUTREWARDVIEWFOREGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_box, LAYOUT_LAYOUTSHORTVIDEOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_box_api, LAYOUT_LAYOUTSHORTVIDEOBOXAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_daily_withdraw_guide, LAYOUT_LAYOUTTASKCENTERDAILYWITHDRAWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_extract_guide, LAYOUT_LAYOUTTASKCENTEREXTRACTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_float_box, LAYOUT_LAYOUTTASKCENTERFLOATBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_grid_guide, LAYOUT_LAYOUTTASKCENTERGRIDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_header, LAYOUT_LAYOUTTASKCENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_header_ceiling, LAYOUT_LAYOUTTASKCENTERHEADERCEILING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_new_user_read_guide, LAYOUT_LAYOUTTASKCENTERNEWUSERREADGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_redpack_guide, LAYOUT_LAYOUTTASKCENTERREDPACKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_center_sign, LAYOUT_LAYOUTTASKCENTERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_taskcenter_7day_sign, LAYOUT_LAYOUTTASKCENTER7DAYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.little_video_fragment, LAYOUT_LITTLEVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.little_video_viewpager_media_item, LAYOUT_LITTLEVIDEOVIEWPAGERMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.little_video_viewpager_tt_item, LAYOUT_LITTLEVIDEOVIEWPAGERTTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_progress_view, LAYOUT_LOADINGPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_activity_online_retailers, LAYOUT_MOBACTIVITYONLINERETAILERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_activity_simple_splash_material, LAYOUT_MOBACTIVITYSIMPLESPLASHMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_article_detail_recommend_header, LAYOUT_MOBARTICLEDETAILRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_article_detail_recommend_item, LAYOUT_MOBARTICLEDETAILRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_article_feed_item, LAYOUT_MOBARTICLEFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_detail_comment_header, LAYOUT_MOBDETAILCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_detail_comment_insert, LAYOUT_MOBDETAILCOMMENTINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_material_splash, LAYOUT_MOBMATERIALSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_video_detail_recommend_footer, LAYOUT_MOBVIDEODETAILRECOMMENDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_video_detail_recommend_header, LAYOUT_MOBVIDEODETAILRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_video_detail_recommend_item, LAYOUT_MOBVIDEODETAILRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_video_feed_item, LAYOUT_MOBVIDEOFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_video_play_area, LAYOUT_MOBVIDEOPLAYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_view_dialog_list_flow, LAYOUT_MOBVIEWDIALOGLISTFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mob_view_video_feed_media, LAYOUT_MOBVIEWVIDEOFEEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.money_item, LAYOUT_MONEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_identification, LAYOUT_PHONEIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_article_topic_card, LAYOUT_POPUPARTICLETOPICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prompt_video_accelerate, LAYOUT_PROMPTVIDEOACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_app_layout, LAYOUT_REVIEWAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sentence_head_view, LAYOUT_SENTENCEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_bind_phone1_activity, LAYOUT_SIMPLEBINDPHONE1ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_bind_phone2_activity, LAYOUT_SIMPLEBINDPHONE2ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snack_textfont, LAYOUT_SNACKTEXTFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_category_item, LAYOUT_SUBSCRIBECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_grid_item_view, LAYOUT_TASKCENTERGRIDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_hot_share_item_view, LAYOUT_TASKCENTERHOTSHAREITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_sign_success_red, LAYOUT_TASKCENTERSIGNSUCCESSRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timed_record_layout, LAYOUT_TIMEDRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_binding, LAYOUT_TITLEBARBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_header, LAYOUT_USERCENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_browse_profitable_guide, LAYOUT_VIEWBROWSEPROFITABLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_short_video_reward_toast, LAYOUT_VIEWSHORTVIDEOREWARDTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_step_home_red_packet_layout, LAYOUT_VIEWSTEPHOMEREDPACKETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_task_center_reward_toast, LAYOUT_VIEWTASKCENTERREWARDTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_task_center_withdarw_hint, LAYOUT_VIEWTASKCENTERWITHDARWHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timer_com_task, LAYOUT_VIEWTIMERCOMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_title_bar_close, LAYOUT_WEBTITLEBARCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.with_darw_red_packet_coin_view, LAYOUT_WITHDARWREDPACKETCOINVIEW);
    // This put adds the 294th entry, so the table ends exactly at its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.with_darw_red_packet_item_view, LAYOUT_WITHDARWREDPACKETITEMVIEW);
  }

  // Creates the binding for layout ids 1 to 50 once the root view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
          View view, int layoutId, Object tag) {
    // Only cases 1 to 50 exist here. getDataBinder passes no other id, and any id that did arrive
    // would leave the switch and reach the null return.
    switch (layoutId) {
      case 1: {
        // tag is typed Object. The literal's equals is true only for a String with the same
        // characters, so an Integer tag and the string "layout/activity_bind_phone_1" both fail.
        if ("layout/activity_bind_phone_0".equals(tag)) {
          // Each call constructs a new binding over view. component is passed on from
          // getDataBinder unchanged and unchecked.
          return new ActivityBindPhoneBindingImpl(bindingComponent, view);
        }
        // The message appends the tag with string concatenation, which uses its toString(). A tag
        // of "layout/activity_bind_phone_1" would appear verbatim after "Received: ".
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case 2: {
        // The tag must end in "_0". A root carrying "layout/activity_browse_earn" without that
        // suffix is rejected.
        if ("layout/activity_browse_earn_0".equals(tag)) {
          return new ActivityBrowseEarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_browse_earn is invalid. Received: " + tag);
      }
      case 3: {
        // The binding is constructed only after the tag check passes, so a mismatched root never
        // reaches the constructor.
        if ("layout/activity_browse_media_0".equals(tag)) {
          return new ActivityBrowseMediaBindingImpl(bindingComponent, view);
        }
        // Throwing rather than returning null keeps a wrong-tagged root from looking like a layout
        // with no binding. The caller sees the layout name and the tag actually received.
        throw new IllegalArgumentException("The tag for activity_browse_media is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_browse_profitable_0".equals(tag)) {
          return new ActivityBrowseProfitableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_browse_profitable is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_browse_reward_0".equals(tag)) {
          // As in every case here, a passing check returns at once. The throw that follows runs
          // only when the compare failed.
          return new ActivityBrowseRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_browse_reward is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_chat_gpt_detail_lay_0".equals(tag)) {
          return new ActivityChatGptDetailLayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_gpt_detail_lay is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_chat_gpt_lay_0".equals(tag)) {
          return new ActivityChatGptLayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_gpt_lay is invalid. Received: " + tag);
      }
      case 8: {
        // tag is already known to be non-null, because getDataBinder throws RuntimeException for a
        // null tag before calling any helper.
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(bindingComponent, view);
        }
        // The layout name in this message matches the tag literal checked above. Both must change
        // together if the layout is renamed.
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_hot_rank_0".equals(tag)) {
          return new ActivityHotRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_rank is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_little_video_0".equals(tag)) {
          return new ActivityLittleVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_little_video is invalid. Received: " + tag);
      }
      case 11: {
        // Exact match: a tag that differs only by surrounding spaces, such as "
        // layout/activity_login_by_phone_0", fails.
        if ("layout/activity_login_by_phone_0".equals(tag)) {
          return new ActivityLoginByPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_login_by_wechat_0".equals(tag)) {
          return new ActivityLoginByWechatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_wechat is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_market_0".equals(tag)) {
          // ActivityMarketBindingImpl receives the single root view. No View array is involved for
          // this layout.
          return new ActivityMarketBindingImpl(bindingComponent, view);
        }
        // This message can only be reached with a non-null tag, so "Received: " is never followed
        // by "null" in this helper.
        throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_market_media_0".equals(tag)) {
          return new ActivityMarketMediaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_media is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_market_reward_task_web_0".equals(tag)) {
          return new ActivityMarketRewardTaskWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_reward_task_web is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_market_web_0".equals(tag)) {
          return new ActivityMarketWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_web is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_mob_reward_load_prompt_0".equals(tag)) {
          return new ActivityMobRewardLoadPromptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mob_reward_load_prompt is invalid. Received: " + tag);
      }
      case 18: {
        // The tag string, the R.layout name and the class name all keep the spelling "readed".
        if ("layout/activity_my_readed_0".equals(tag)) {
          return new ActivityMyReadedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_readed is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_privacy_gather_setting_0".equals(tag)) {
          return new ActivityPrivacyGatherSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_gather_setting is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_promote_media_value_0".equals(tag)) {
          return new ActivityPromoteMediaValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_promote_media_value is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_sentence_0".equals(tag)) {
          // activity_sentence has its own case. Cases 23 and 24 hold the "_item" and "_share"
          // variants.
          return new ActivitySentenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sentence is invalid. Received: " + tag);
      }
      case 23: {
        // Checked against "layout/activity_sentence_item_0". A root tagged
        // "layout/activity_sentence_0" fails here even though that tag is valid for case 22.
        if ("layout/activity_sentence_item_0".equals(tag)) {
          return new ActivitySentenceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sentence_item is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_sentence_share_0".equals(tag)) {
          return new ActivitySentenceShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sentence_share is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_splash_ad_0".equals(tag)) {
          return new ActivitySplashAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
      }
      case 27: {
        // One exact compare and one constructor call; case 27 keeps no other state.
        if ("layout/activity_step_exchange_0".equals(tag)) {
          return new ActivityStepExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_exchange is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_user_follow_list_0".equals(tag)) {
          return new ActivityUserFollowListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_follow_list is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_user_home_0".equals(tag)) {
          return new ActivityUserHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_user_manager_0".equals(tag)) {
          return new ActivityUserManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_manager is invalid. Received: " + tag);
      }
      case 31: {
        // The literal preserves "priveacy". A tag spelled "privacy" would reach this throw.
        if ("layout/activity_user_priveacy_setting_0".equals(tag)) {
          return new ActivityUserPriveacySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_priveacy_setting is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_wap_0".equals(tag)) {
          return new ActivityWapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wap is invalid. Received: " + tag);
      }
      case 33: {
        // This is the first case for a layout not prefixed "activity_". Routing still depends only
        // on the number 33.
        if ("layout/article_comment_item_0".equals(tag)) {
          // ArticleCommentItemBindingImpl is created with the component and the root view, in the
          // same argument order as every single-view case.
          return new ArticleCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for article_comment_item is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/article_delete_layout_0".equals(tag)) {
          return new ArticleDeleteLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for article_delete_layout is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/article_info_item_0".equals(tag)) {
          return new ArticleInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for article_info_item is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_alipay_with_draw_prepare_pay_0".equals(tag)) {
          return new DialogAlipayWithDrawPreparePayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alipay_with_draw_prepare_pay is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_article_relate_break_egg_0".equals(tag)) {
          return new DialogArticleRelateBreakEggBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_article_relate_break_egg is invalid. Received: " + tag);
      }
      case 38: {
        // Cases 37 and 38 share "dialog_article_relate_". Only the last word, "break_egg" or
        // "red", tells the tags apart.
        if ("layout/dialog_article_relate_red_0".equals(tag)) {
          return new DialogArticleRelateRedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_article_relate_red is invalid. Received: " + tag);
      }
      case 39: {
        // This tag keeps "artilce", the spelling of the layout file, not "article".
        if ("layout/dialog_artilce_timer_bottom_0".equals(tag)) {
          return new DialogArtilceTimerBottomBindingImpl(bindingComponent, view);
        }
        // The error text also reads "artilce", copied from the layout name.
        throw new IllegalArgumentException("The tag for dialog_artilce_timer_bottom is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_artilce_timer_new_user_bottom_0".equals(tag)) {
          return new DialogArtilceTimerNewUserBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_artilce_timer_new_user_bottom is invalid. Received: " + tag);
      }
      case 41: {
        // Ids 41, 42 and 43 each check a different "dialog_browse_earn_" tag, so each one
        // constructs a different class.
        if ("layout/dialog_browse_earn_complete_0".equals(tag)) {
          return new DialogBrowseEarnCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_browse_earn_complete is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_browse_earn_retain_0".equals(tag)) {
          return new DialogBrowseEarnRetainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_browse_earn_retain is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_browse_earn_reward_0".equals(tag)) {
          return new DialogBrowseEarnRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_browse_earn_reward is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_browse_media_prompt_0".equals(tag)) {
          return new DialogBrowseMediaPromptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_browse_media_prompt is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_browse_red_packet_0".equals(tag)) {
          return new DialogBrowseRedPacketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_browse_red_packet is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_browse_reward_retain_0".equals(tag)) {
          return new DialogBrowseRewardRetainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_browse_reward_retain is invalid. Received: " + tag);
      }
      case 47: {
        // Case 47 constructs DialogCenterCommBindingImpl for the tag
        // "layout/dialog_center_comm_0".
        if ("layout/dialog_center_comm_0".equals(tag)) {
          return new DialogCenterCommBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_center_comm is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_clock_packet_user_history_0".equals(tag)) {
          return new DialogClockPacketUserHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clock_packet_user_history is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_clock_slot_machine_0".equals(tag)) {
          return new DialogClockSlotMachineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clock_slot_machine is invalid. Received: " + tag);
      }
      case 50: {
        // Case 50 is the last branch of this helper. Its tag is the shortest among the dialog
        // layouts in this block.
        if ("layout/dialog_comment_0".equals(tag)) {
          return new DialogCommentBindingImpl(bindingComponent, view);
        }
        // A mismatched tag for the block's last id still throws. It does not fall through to the
        // null return.
        throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. With getDataBinder's (id - 1) / 50 routing, that
    // cannot happen for ids in the lookup table.
    return null;
  }

  /**
   * Maps internal layout ids 51 to 100 to their generated binding implementations,
   * checking each layout tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is keyed on the compact id from the lookup, not on the R.layout value. Its cases
    // run from 51 to 100.
    switch(internalId) {
      case  51: {
        // The first case of the second block follows the same check-then-build pattern as helper
        // 0.
        if ("layout/dialog_daily_withdraw_back_intercept_0".equals(tag)) {
          return new DialogDailyWithdrawBackInterceptBindingImpl(component, view);
        }
        // The thrown IllegalArgumentException carries the layout name
        // dialog_daily_withdraw_back_intercept and the tag that was received.
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_back_intercept is invalid. Received: " + tag);
      }
      case  52: {
        // Differs from case 53's "…result_1_0" only by "_1". A root inflated from one layout
        // therefore fails the other's check.
        if ("layout/dialog_daily_withdraw_luck_lottery_result_0".equals(tag)) {
          return new DialogDailyWithdrawLuckLotteryResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_luck_lottery_result is invalid. Received: " + tag);
      }
      case  53: {
        // Matches only the "_1" variant of the lottery result layout. The plain name belongs to
        // case 52.
        if ("layout/dialog_daily_withdraw_luck_lottery_result_1_0".equals(tag)) {
          return new DialogDailyWithdrawLuckLotteryResult1BindingImpl(component, view);
        }
        // The message names dialog_daily_withdraw_luck_lottery_result_1, so a mix-up between 52
        // and 53 shows which one was expected.
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_luck_lottery_result_1 is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_daily_withdraw_luck_pan_0".equals(tag)) {
          return new DialogDailyWithdrawLuckPanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_luck_pan is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_daily_withdraw_plus_one_float_0".equals(tag)) {
          return new DialogDailyWithdrawPlusOneFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_plus_one_float is invalid. Received: " + tag);
      }
      case  56: {
        // One of the longest tags in this helper. Any change to the layout name has to be mirrored
        // here character for character.
        if ("layout/dialog_daily_withdraw_result_show_reward_video_0".equals(tag)) {
          return new DialogDailyWithdrawResultShowRewardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_result_show_reward_video is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_daily_withdraw_success_0".equals(tag)) {
          return new DialogDailyWithdrawSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_withdraw_success is invalid. Received: " + tag);
      }
      case  58: {
        // Case 58 accepts only "layout/dialog_double_reward_0". The "_with_hint" tag handled by
        // case 59 is a different string and does not match.
        if ("layout/dialog_double_reward_0".equals(tag)) {
          return new DialogDoubleRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_reward is invalid. Received: " + tag);
      }
      case  59: {
        // This tag is longer than case 58's, so neither layout's tag can pass the other's check.
        if ("layout/dialog_double_reward_with_hint_0".equals(tag)) {
          return new DialogDoubleRewardWithHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_reward_with_hint is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_global_ad_0".equals(tag)) {
          return new DialogGlobalAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_global_ad is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_home_amount_changed_0".equals(tag)) {
          return new DialogHomeAmountChangedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_amount_changed is invalid. Received: " + tag);
      }
      case  62: {
        // The version without a digit. Its tag "layout/dialog_home_global_ad_0" does not match the
        // "ad1" to "ad4" variants.
        if ("layout/dialog_home_global_ad_0".equals(tag)) {
          return new DialogHomeGlobalAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_global_ad is invalid. Received: " + tag);
      }
      case  63: {
        // The digit sits before "_0": "layout/dialog_home_global_ad1_0".
        if ("layout/dialog_home_global_ad1_0".equals(tag)) {
          return new DialogHomeGlobalAd1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_global_ad1 is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_home_global_ad2_0".equals(tag)) {
          return new DialogHomeGlobalAd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_global_ad2 is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_home_global_ad3_0".equals(tag)) {
          return new DialogHomeGlobalAd3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_global_ad3 is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_home_global_ad4_0".equals(tag)) {
          return new DialogHomeGlobalAd4BindingImpl(component, view);
        }
        // This message is reached when a root that is not tagged "layout/dialog_home_global_ad4_0"
        // asks for compact id 66.
        throw new IllegalArgumentException("The tag for dialog_home_global_ad4 is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_home_notification_0".equals(tag)) {
          return new DialogHomeNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_notification is invalid. Received: " + tag);
      }
      case  68: {
        // The "7_day" digits stay in the tag exactly as they appear in the layout name.
        if ("layout/dialog_home_task_center_7_day_0".equals(tag)) {
          // DialogHomeTaskCenter7DayBindingImpl is the only class built for compact id 68.
          return new DialogHomeTaskCenter7DayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_task_center_7_day is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_home_task_center_7_day_bottom_0".equals(tag)) {
          return new DialogHomeTaskCenter7DayBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_task_center_7_day_bottom is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_home_task_center_7_day_delay_0".equals(tag)) {
          return new DialogHomeTaskCenter7DayDelayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_task_center_7_day_delay is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_home_task_center_7_day_tomorrow_0".equals(tag)) {
          return new DialogHomeTaskCenter7DayTomorrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_task_center_7_day_tomorrow is invalid. Received: " + tag);
      }
      case  72: {
        // The last of the "7_day" dialogs. The "_unlock" suffix makes its tag unique among 68 to
        // 72.
        if ("layout/dialog_home_task_center_7_day_unlock_0".equals(tag)) {
          return new DialogHomeTaskCenter7DayUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_task_center_7_day_unlock is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/dialog_little_comment_0".equals(tag)) {
          return new DialogLittleCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_little_comment is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/dialog_little_product_0".equals(tag)) {
          return new DialogLittleProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_little_product is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/dialog_live_play_0".equals(tag)) {
          return new DialogLivePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_play is invalid. Received: " + tag);
      }
      case  76: {
        // The tag is "layout/dialog_log_out_cancel_0", written with underscores between "log",
        // "out" and "cancel".
        if ("layout/dialog_log_out_cancel_0".equals(tag)) {
          // DialogLogOutCancelBindingImpl keeps each underscore-separated word capitalised.
          return new DialogLogOutCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_log_out_cancel is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/dialog_lottery_red_packet_0".equals(tag)) {
          return new DialogLotteryRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lottery_red_packet is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/dialog_market_detain_prompt_0".equals(tag)) {
          return new DialogMarketDetainPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_detain_prompt is invalid. Received: " + tag);
      }
      case  79: {
        // Cases 78 to 81 all start with "dialog_market_". Each compares its own full tag.
        if ("layout/dialog_market_install_prompt_0".equals(tag)) {
          return new DialogMarketInstallPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_install_prompt is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/dialog_market_media_prompt_0".equals(tag)) {
          return new DialogMarketMediaPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_media_prompt is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/dialog_market_prompt_0".equals(tag)) {
          return new DialogMarketPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_prompt is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/dialog_market_reward_task_download_0".equals(tag)) {
          return new DialogMarketRewardTaskDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_reward_task_download is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/dialog_newcomer_alipay_pay_wait_0".equals(tag)) {
          return new DialogNewcomerAlipayPayWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_alipay_pay_wait is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/dialog_newcomer_extract_0".equals(tag)) {
          return new DialogNewcomerExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_extract is invalid. Received: " + tag);
      }
      case  85: {
        // Only the "_success" variant of dialog_newcomer_extract matches here. Case 84 takes the
        // plain name.
        if ("layout/dialog_newcomer_extract_success_0".equals(tag)) {
          return new DialogNewcomerExtractSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_extract_success is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_newcomer_guide_reader_0".equals(tag)) {
          return new DialogNewcomerGuideReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_guide_reader is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_newcomer_invite_friends_0".equals(tag)) {
          return new DialogNewcomerInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_invite_friends is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_newcomer_pay_wait_0".equals(tag)) {
          return new DialogNewcomerPayWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_pay_wait is invalid. Received: " + tag);
      }
      case  89: {
        // "read_tips" here against "reader_tips" in case 90. The exact compare keeps the two
        // apart.
        if ("layout/dialog_newcomer_read_tips_0".equals(tag)) {
          return new DialogNewcomerReadTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_read_tips is invalid. Received: " + tag);
      }
      case  90: {
        // Case 90's tag adds "er" to "read". A root tagged for case 89 therefore throws here.
        if ("layout/dialog_newcomer_reader_tips_0".equals(tag)) {
          return new DialogNewcomerReaderTipsBindingImpl(component, view);
        }
        // The error names dialog_newcomer_reader_tips, which makes a read/reader mix-up visible in
        // the message.
        throw new IllegalArgumentException("The tag for dialog_newcomer_reader_tips is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_newcomer_share_extract_0".equals(tag)) {
          return new DialogNewcomerShareExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_share_extract is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_newcomer_share_finish_0".equals(tag)) {
          return new DialogNewcomerShareFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_share_finish is invalid. Received: " + tag);
      }
      case  93: {
        // The tag ends "…share_guide_v2_0": the layout's "v2" followed by the shared "_0".
        if ("layout/dialog_newcomer_share_guide_v2_0".equals(tag)) {
          return new DialogNewcomerShareGuideV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_share_guide_v2 is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_newcomer_task_income_0".equals(tag)) {
          return new DialogNewcomerTaskIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_task_income is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/dialog_newcomer_task_reward_0".equals(tag)) {
          return new DialogNewcomerTaskRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomer_task_reward is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/dialog_offline_0".equals(tag)) {
          return new DialogOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
      }
      case  97: {
        // The tag keeps the layout's spelling "thrid".
        if ("layout/dialog_open_thrid_0".equals(tag)) {
          return new DialogOpenThridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_thrid is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_read_award_0".equals(tag)) {
          return new DialogReadAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_read_award is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/dialog_red_packet_exit_0".equals(tag)) {
          return new DialogRedPacketExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_exit is invalid. Received: " + tag);
      }
      case  100: {
        // The last case of the second block. Its compact id is 100, and (100 - 1) / 50 = 1.
        if ("layout/dialog_red_packet_sign_tomorrow_0".equals(tag)) {
          return new DialogRedPacketSignTomorrowBindingImpl(component, view);
        }
        // A mismatch for id 100 throws. It never spills over into helper 2.
        throw new IllegalArgumentException("The tag for dialog_red_packet_sign_tomorrow is invalid. Received: " + tag);
      }
    }
    // Unreachable for ids from the lookup table, because getDataBinder sends only 51 to 100 here.
    return null;
  }

  // Handles layout ids 101 to 150.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch covers compact ids 101 to 150. getDataBinder picks this helper when (id - 1) / 50
    // equals 2.
    switch (internalId) {
      case 101: {
        // This tag spells "with_draw" with an underscore, as the layout name does.
        if ("layout/dialog_red_with_draw_pay_wait_0".equals(tag)) {
          return new DialogRedWithDrawPayWaitBindingImpl(component, view);
        }
        // This message and the two that follow fire for ids 101 to 103 when the root's tag names a
        // different layout.
        throw new IllegalArgumentException("The tag for dialog_red_with_draw_pay_wait is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_red_with_draw_result_0".equals(tag)) {
          return new DialogRedWithDrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_with_draw_result is invalid. Received: " + tag);
      }
      case 103: {
        // The single letter "a" in the name separates this tag from case 104's "c" variant.
        if ("layout/dialog_return_user_a_read_layout_0".equals(tag)) {
          return new DialogReturnUserAReadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_user_a_read_layout is invalid. Received: " + tag);
      }
      case 104: {
        // The tag "layout/dialog_return_user_c_read_layout_0" must match exactly. A root tagged
        // with the "a" variant throws here.
        if ("layout/dialog_return_user_c_read_layout_0".equals(tag)) {
          return new DialogReturnUserCReadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_user_c_read_layout is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_return_user_withdraw_task_guild_layout_0".equals(tag)) {
          return new DialogReturnUserWithdrawTaskGuildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_user_withdraw_task_guild_layout is invalid. Received: " + tag);
      }
      case 106: {
        // The tag is "layout/dialog_reward_clock_in_0" for DialogRewardClockInBindingImpl.
        if ("layout/dialog_reward_clock_in_0".equals(tag)) {
          return new DialogRewardClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_clock_in is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_reward_common_0".equals(tag)) {
          return new DialogRewardCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_common is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_reward_double_0".equals(tag)) {
          return new DialogRewardDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_double is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_reward_gold_egg_acquire_0".equals(tag)) {
          return new DialogRewardGoldEggAcquireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_gold_egg_acquire is invalid. Received: " + tag);
      }
      case 110: {
        // The preview layout is matched here. The acquire layout belongs to case 109.
        if ("layout/dialog_reward_gold_egg_preview_0".equals(tag)) {
          return new DialogRewardGoldEggPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_gold_egg_preview is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_reward_loading_0".equals(tag)) {
          return new DialogRewardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_loading is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_reward_lottery_result_0".equals(tag)) {
          return new DialogRewardLotteryResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_lottery_result is invalid. Received: " + tag);
      }
      case 113: {
        // Case 113 constructs DialogRewardMediaBindingImpl from the single root.
        if ("layout/dialog_reward_media_0".equals(tag)) {
          return new DialogRewardMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_media is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_reward_prompt_0".equals(tag)) {
          return new DialogRewardPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_prompt is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_reward_simple_task_0".equals(tag)) {
          return new DialogRewardSimpleTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_simple_task is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_reward_step_exchange_0".equals(tag)) {
          return new DialogRewardStepExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_step_exchange is invalid. Received: " + tag);
      }
      case 117: {
        // Requires the "_double" form of the step exchange tag. The plain form belongs to case
        // 116.
        if ("layout/dialog_reward_step_exchange_double_0".equals(tag)) {
          // DialogRewardStepExchangeDoubleBindingImpl is created only here.
          return new DialogRewardStepExchangeDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_step_exchange_double is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_reward_step_reward_video_loading_0".equals(tag)) {
          return new DialogRewardStepRewardVideoLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_step_reward_video_loading is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_reward_task_box_0".equals(tag)) {
          return new DialogRewardTaskBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_task_box is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_reward_video_award_0".equals(tag)) {
          return new DialogRewardVideoAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_video_award is invalid. Received: " + tag);
      }
      case 121: {
        // The plain sentence image dialog. The "_recycler" variant is case 122.
        if ("layout/dialog_sentence_image_0".equals(tag)) {
          return new DialogSentenceImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sentence_image is invalid. Received: " + tag);
      }
      case 122: {
        // Only "layout/dialog_sentence_image_recycler_0" passes. Case 121's shorter tag fails.
        if ("layout/dialog_sentence_image_recycler_0".equals(tag)) {
          return new DialogSentenceImageRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sentence_image_recycler is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_setting_auto_play_0".equals(tag)) {
          return new DialogSettingAutoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_auto_play is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_share_success_0".equals(tag)) {
          return new DialogShareSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_success is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_short_video_reward_0".equals(tag)) {
          return new DialogShortVideoRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_short_video_reward is invalid. Received: " + tag);
      }
      case 126: {
        // The "_get" variant of the short-video reward dialog. Case 125 holds the plain one.
        if ("layout/dialog_short_video_reward_get_0".equals(tag)) {
          return new DialogShortVideoRewardGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_short_video_reward_get is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_task_center_amount_changed_0".equals(tag)) {
          return new DialogTaskCenterAmountChangedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_amount_changed is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_task_center_double_reward_0".equals(tag)) {
          return new DialogTaskCenterDoubleRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_double_reward is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_task_center_extract_desc_0".equals(tag)) {
          return new DialogTaskCenterExtractDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_extract_desc is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_task_center_first_extract_0".equals(tag)) {
          return new DialogTaskCenterFirstExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_first_extract is invalid. Received: " + tag);
      }
      case 131: {
        // The tag ends "…for_return_user_0". A root tagged for case 130's plain first_extract
        // layout fails here.
        if ("layout/dialog_task_center_first_extract_for_return_user_0".equals(tag)) {
          // Building DialogTaskCenterFirstExtractForReturnUserBindingImpl needs only the component
          // and the root view.
          return new DialogTaskCenterFirstExtractForReturnUserBindingImpl(component, view);
        }
        // The message names the full layout, so a mix-up with case 130 shows up in the exception
        // text.
        throw new IllegalArgumentException("The tag for dialog_task_center_first_extract_for_return_user is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_task_center_hot_article_share_layout_0".equals(tag)) {
          return new DialogTaskCenterHotArticleShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_hot_article_share_layout is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_task_center_hot_share_new_0".equals(tag)) {
          return new DialogTaskCenterHotShareNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_hot_share_new is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_task_center_login_reward_0".equals(tag)) {
          return new DialogTaskCenterLoginRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_login_reward is invalid. Received: " + tag);
      }
      case 135: {
        // The tag is "layout/dialog_task_center_progress_0". Case 137's "sign_progress" is a
        // different string.
        if ("layout/dialog_task_center_progress_0".equals(tag)) {
          return new DialogTaskCenterProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_progress is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_task_center_sign_need_share_0".equals(tag)) {
          return new DialogTaskCenterSignNeedShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_sign_need_share is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_task_center_sign_progress_0".equals(tag)) {
          return new DialogTaskCenterSignProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_sign_progress is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_task_center_user_return_0".equals(tag)) {
          return new DialogTaskCenterUserReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_user_return is invalid. Received: " + tag);
      }
      case 139: {
        // The trailing "_c" makes this tag differ from case 138's.
        if ("layout/dialog_task_center_user_return_c_0".equals(tag)) {
          // The "C" in DialogTaskCenterUserReturnCBindingImpl comes from the layout name's "_c".
          return new DialogTaskCenterUserReturnCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_user_return_c is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_task_center_withdraw_secret_0".equals(tag)) {
          return new DialogTaskCenterWithdrawSecretBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_withdraw_secret is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_task_new_center_login_0".equals(tag)) {
          return new DialogTaskNewCenterLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_new_center_login is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/dialog_task_share_reward_0".equals(tag)) {
          return new DialogTaskShareRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_share_reward is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_task_withdraw_progress_0".equals(tag)) {
          return new DialogTaskWithdrawProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_withdraw_progress is invalid. Received: " + tag);
      }
      case 144: {
        // The "with_draw" spelling with an underscore is kept in this tag.
        if ("layout/dialog_with_draw_change_coin_0".equals(tag)) {
          return new DialogWithDrawChangeCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_draw_change_coin is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/dialog_with_draw_task_0".equals(tag)) {
          return new DialogWithDrawTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_draw_task is invalid. Received: " + tag);
      }
      case 146: {
        // The "withdraw" spelling without an underscore is kept in this tag, unlike case 144.
        if ("layout/dialog_withdraw_result_0".equals(tag)) {
          return new DialogWithdrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_result is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/dialog_withdraw_rule_0".equals(tag)) {
          return new DialogWithdrawRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_rule is invalid. Received: " + tag);
      }
      case 148: {
        // favorite_activity is the only name in this block that does not start with "dialog_" or
        // "fragment_".
        if ("layout/favorite_activity_0".equals(tag)) {
          // FavoriteActivityBindingImpl receives the root view directly.
          return new FavoriteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_activity is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_article_feed_follow_0".equals(tag)) {
          return new FragmentArticleFeedFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_feed_follow is invalid. Received: " + tag);
      }
      case 150: {
        // The last case of the third block, at compact id 150.
        if ("layout/fragment_business_web_view_0".equals(tag)) {
          return new FragmentBusinessWebViewBindingImpl(component, view);
        }
        // A wrong tag for id 150 throws. It does not move on to helper 3.
        throw new IllegalArgumentException("The tag for fragment_business_web_view is invalid. Received: " + tag);
      }
    }
    // Not reached for ids from the lookup, because only 101 to 150 are routed here.
    return null;
  }

  /**
   * Maps layout ids 151 to 200 to their generated binding implementations, checking each
   * view tag first; returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch covers compact ids 151 to 200. It holds the one multi-root case of this block,
    // 193.
    switch(localizedLayoutId) {
      case  151: {
        // Helper 3 starts with fragment_channel_edit. The check is the same exact compare on the
        // root view's tag.
        if ("layout/fragment_channel_edit_0".equals(tag)) {
          return new FragmentChannelEditBindingImpl(component, view);
        }
        // The first possible throw in this helper. The message names fragment_channel_edit and
        // echoes the received tag.
        throw new IllegalArgumentException("The tag for fragment_channel_edit is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_clock_packet_0".equals(tag)) {
          return new FragmentClockPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clock_packet is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_comment_detail_0".equals(tag)) {
          return new FragmentCommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  155: {
        // One of the two debug fragments. Case 156 takes "layout/fragment_debug_test_0".
        if ("layout/fragment_debug_app_info_0".equals(tag)) {
          return new FragmentDebugAppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_app_info is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_debug_test_0".equals(tag)) {
          return new FragmentDebugTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_test is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  158: {
        // The tag "layout/fragment_hot_rank_child_0" differs from case 169's
        // "fragment_search_hot_rank_child".
        if ("layout/fragment_hot_rank_child_0".equals(tag)) {
          return new FragmentHotRankChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_rank_child is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_image_pager_0".equals(tag)) {
          return new FragmentImagePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_pager is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_invitecode_new_0".equals(tag)) {
          return new FragmentInvitecodeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitecode_new is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_message_center_0".equals(tag)) {
          return new FragmentMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
      }
      case  162: {
        // Accepts only "layout/fragment_new_red_packet_user_img_0". Case 166's shorter name fails
        // here.
        if ("layout/fragment_new_red_packet_user_img_0".equals(tag)) {
          return new FragmentNewRedPacketUserImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_red_packet_user_img is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_new_video_details_0".equals(tag)) {
          return new FragmentNewVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_video_details is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_partner_web_view_0".equals(tag)) {
          return new FragmentPartnerWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_web_view is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_red_packet_first_0".equals(tag)) {
          return new FragmentRedPacketFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_packet_first is invalid. Received: " + tag);
      }
      case  166: {
        // Matches "layout/fragment_red_packet_user_0" only. The "new_" and "_img" variant belongs
        // to case 162.
        if ("layout/fragment_red_packet_user_0".equals(tag)) {
          return new FragmentRedPacketUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_packet_user is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_search_article_0".equals(tag)) {
          return new FragmentSearchArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_article is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_search_composite_0".equals(tag)) {
          return new FragmentSearchCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_composite is invalid. Received: " + tag);
      }
      case  169: {
        // The "search_" part sets this tag apart from case 158's.
        if ("layout/fragment_search_hot_rank_child_0".equals(tag)) {
          return new FragmentSearchHotRankChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_hot_rank_child is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_setting_font_0".equals(tag)) {
          return new FragmentSettingFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_font is invalid. Received: " + tag);
      }
      case  174: {
        // The plain short-video fragment. Case 175 adds "_api" and case 176 adds "_clear".
        if ("layout/fragment_short_video_0".equals(tag)) {
          return new FragmentShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
      }
      case  175: {
        // Requires the "_api" suffix. "layout/fragment_short_video_0" belongs to case 174.
        if ("layout/fragment_short_video_api_0".equals(tag)) {
          return new FragmentShortVideoApiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_api is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_short_video_clear_0".equals(tag)) {
          return new FragmentShortVideoClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_clear is invalid. Received: " + tag);
      }
      case  177: {
        // The tag carries the layout's own "10" before the shared "_0" suffix.
        if ("layout/fragment_simple_mob_roi_10_0".equals(tag)) {
          return new FragmentSimpleMobRoi10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_mob_roi_10 is invalid. Received: " + tag);
      }
      case  178: {
        // Here "web_view" has an underscore. Case 179's "webview" does not, so the two tags never
        // match each other.
        if ("layout/fragment_simple_web_view_new_0".equals(tag)) {
          return new FragmentSimpleWebViewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_web_view_new is invalid. Received: " + tag);
      }
      case  179: {
        // The tag "layout/fragment_simple_webview_0" has no underscore inside "webview".
        if ("layout/fragment_simple_webview_0".equals(tag)) {
          return new FragmentSimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_webview is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_task_center_0".equals(tag)) {
          return new FragmentTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_topic_layout_0".equals(tag)) {
          return new FragmentTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_layout is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_update_dialog_0".equals(tag)) {
          return new FragmentUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_dialog is invalid. Received: " + tag);
      }
      case  183: {
        // The tag spells "usercenter" as one word, like the layout name.
        if ("layout/fragment_usercenter_0".equals(tag)) {
          return new FragmentUsercenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_userinfo_0".equals(tag)) {
          return new FragmentUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_video_feed_0".equals(tag)) {
          return new FragmentVideoFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_feed is invalid. Received: " + tag);
      }
      case  186: {
        // The "v2" in the layout name becomes "V2" in FragmentVideoV2BindingImpl.
        if ("layout/fragment_video_v2_0".equals(tag)) {
          return new FragmentVideoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_v2 is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_webview_ad_0".equals(tag)) {
          return new FragmentWebviewAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_ad is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_webview_pure_0".equals(tag)) {
          return new FragmentWebviewPureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_pure is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_webview_x5_ad_0".equals(tag)) {
          return new FragmentWebviewX5AdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_x5_ad is invalid. Received: " + tag);
      }
      case  190: {
        // The "withdraw_red_packet" fragment. Case 191's fragment_withdrawal has a different tag.
        if ("layout/fragment_withdraw_red_packet_0".equals(tag)) {
          return new FragmentWithdrawRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_red_packet is invalid. Received: " + tag);
      }
      case  191: {
        // Only "layout/fragment_withdrawal_0" passes here.
        if ("layout/fragment_withdrawal_0".equals(tag)) {
          return new FragmentWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_x5_webview_0".equals(tag)) {
          return new FragmentX5WebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x5_webview is invalid. Received: " + tag);
      }
      case  193: {
        // A multi-root layout reached with a single view. The check is the same as in the View[]
        // overload's case 193.
        if ("layout/frame_layout_0".equals(tag)) {
          // FrameLayoutBindingImpl is built from a View array, so the lone root is wrapped in a
          // one-element array.
          return new FrameLayoutBindingImpl(component, new View[]{view});
        }
        // The same message as the View[] overload's case 193. Either path reports a wrong tag on
        // frame_layout in the same words.
        throw new IllegalArgumentException("The tag for frame_layout is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/guide_user_active_center_0".equals(tag)) {
          return new GuideUserActiveCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_user_active_center is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/guide_with_draw_red_coin_0".equals(tag)) {
          return new GuideWithDrawRedCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_with_draw_red_coin is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/home_duration_view_0".equals(tag)) {
          return new HomeDurationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_duration_view is invalid. Received: " + tag);
      }
      case  197: {
        // The "in_" prefix starts a run of layouts from 197 to 206.
        if ("layout/in_article_bottom_type_0".equals(tag)) {
          return new InArticleBottomTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_article_bottom_type is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/in_item_user_center_active_0".equals(tag)) {
          return new InItemUserCenterActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_item_user_center_active is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/in_user_active_center_0".equals(tag)) {
          return new InUserActiveCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_user_active_center is invalid. Received: " + tag);
      }
      case  200: {
        // The last case of the fourth block. Case 201 continues the "in_user_line" names in helper
        // 4.
        if ("layout/in_user_line_0".equals(tag)) {
          return new InUserLineBindingImpl(component, view);
        }
        // A wrong tag for id 200 throws here, the last throw in this helper.
        throw new IllegalArgumentException("The tag for in_user_line is invalid. Received: " + tag);
      }
    }
    // Not reached for ids from the lookup, because only 151 to 200 are routed here.
    return null;
  }

  // Layouts 201 to 250: verifies the root tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // This helper tests the negated compare and throws first, then returns. The results are the
    // same as the other helpers' if-return-throw order.
    switch(layoutId) {
      case 201:
        // A tag that is not exactly "layout/in_user_line_banner1_0" throws before any binding is
        // built.
        if (!"layout/in_user_line_banner1_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_line_banner1 is invalid. Received: " + tag);
        }
        // Reached only when the tag matched. Without braces, the throw above is the if statement's
        // whole body.
        return new InUserLineBanner1BindingImpl(component, view);
      case 202:
        if (!"layout/in_user_line_banner2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_line_banner2 is invalid. Received: " + tag);
        }
        return new InUserLineBanner2BindingImpl(component, view);
      case 203:
        if (!"layout/in_user_line_body_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_line_body is invalid. Received: " + tag);
        }
        return new InUserLineBodyBindingImpl(component, view);
      case 204:
        // The tag holds "foot1_v2" from the layout name followed by the shared "_0".
        if (!"layout/in_user_line_foot1_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_line_foot1_v2 is invalid. Received: " + tag);
        }
        // The layout's "v2" is written "V2" in InUserLineFoot1V2BindingImpl.
        return new InUserLineFoot1V2BindingImpl(component, view);
      case 205:
        if (!"layout/in_user_line_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_line_header is invalid. Received: " + tag);
        }
        return new InUserLineHeaderBindingImpl(component, view);
      case 206:
        if (!"layout/in_user_tools_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_tools is invalid. Received: " + tag);
        }
        return new InUserToolsBindingImpl(component, view);
      case 207:
        // The "item_" layouts run from 207 to 229 in this helper.
        if (!"layout/item_article_hot_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_article_hot_rank is invalid. Received: " + tag);
        }
        return new ItemArticleHotRankBindingImpl(component, view);
      case 208:
        if (!"layout/item_article_interactive_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_article_interactive is invalid. Received: " + tag);
        }
        return new ItemArticleInteractiveBindingImpl(component, view);
      case 209:
        if (!"layout/item_article_topic_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_article_topic is invalid. Received: " + tag);
        }
        return new ItemArticleTopicBindingImpl(component, view);
      case 210:
        if (!"layout/item_article_topic_old_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_article_topic_old is invalid. Received: " + tag);
        }
        return new ItemArticleTopicOldBindingImpl(component, view);
      case 211:
        // item_articlelist. The tag for case 212 adds "_big" and so cannot pass here.
        if (!"layout/item_articlelist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_articlelist is invalid. Received: " + tag);
        }
        // ItemArticlelistBindingImpl keeps the lowercase "list" joined to "article".
        return new ItemArticlelistBindingImpl(component, view);
      case 212:
        // Requires the "_big" suffix. The plain item_articlelist tag throws here.
        if (!"layout/item_articlelist_big_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_articlelist_big is invalid. Received: " + tag);
        }
        return new ItemArticlelistBigBindingImpl(component, view);
      case 213:
        if (!"layout/item_home_today_rank_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_home_today_rank_layout is invalid. Received: " + tag);
        }
        return new ItemHomeTodayRankLayoutBindingImpl(component, view);
      case 214:
        if (!"layout/item_list_topic_action_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_list_topic_action_item_layout is invalid. Received: " + tag);
        }
        return new ItemListTopicActionItemLayoutBindingImpl(component, view);
      case 215:
        if (!"layout/item_list_topic_bottom_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_list_topic_bottom_layout is invalid. Received: " + tag);
        }
        return new ItemListTopicBottomLayoutBindingImpl(component, view);
      case 216:
        // The tag keeps the layout's spelling "hearder".
        if (!"layout/item_list_topic_hearder_0".equals(tag)) {
          // The message also reads "hearder", matching the tag literal.
          throw new IllegalArgumentException("The tag for item_list_topic_hearder is invalid. Received: " + tag);
        }
        return new ItemListTopicHearderBindingImpl(component, view);
      case 217:
        if (!"layout/item_list_topic_title_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_list_topic_title_layout is invalid. Received: " + tag);
        }
        return new ItemListTopicTitleLayoutBindingImpl(component, view);
      case 218:
        if (!"layout/item_market_task_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_market_task is invalid. Received: " + tag);
        }
        return new ItemMarketTaskBindingImpl(component, view);
      case 219:
        if (!"layout/item_promote_media_value_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_promote_media_value is invalid. Received: " + tag);
        }
        return new ItemPromoteMediaValueBindingImpl(component, view);
      case 220:
        if (!"layout/item_rcy_article_channel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcy_article_channel is invalid. Received: " + tag);
        }
        return new ItemRcyArticleChannelBindingImpl(component, view);
      case 221:
        // The tag "layout/item_rcy_dialog_update_0" pairs with ItemRcyDialogUpdateBindingImpl.
        if (!"layout/item_rcy_dialog_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcy_dialog_update is invalid. Received: " + tag);
        }
        return new ItemRcyDialogUpdateBindingImpl(component, view);
      case 222:
        if (!"layout/item_sentence_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_sentence_image is invalid. Received: " + tag);
        }
        return new ItemSentenceImageBindingImpl(component, view);
      case 223:
        if (!"layout/item_share_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        return new ItemShareBindingImpl(component, view);
      case 224:
        if (!"layout/item_simple_mob_roi_10_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_simple_mob_roi_10 is invalid. Received: " + tag);
        }
        return new ItemSimpleMobRoi10BindingImpl(component, view);
      case 225:
        if (!"layout/item_taskcenter_list_task_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_taskcenter_list_task_child is invalid. Received: " + tag);
        }
        return new ItemTaskcenterListTaskChildBindingImpl(component, view);
      case 226:
        if (!"layout/item_taskcenter_list_task_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_taskcenter_list_task_item is invalid. Received: " + tag);
        }
        return new ItemTaskcenterListTaskItemBindingImpl(component, view);
      case 227:
        // The digit is joined to "sign" in both the tag and the class name
        // ItemTaskcenterSign2BindingImpl.
        if (!"layout/item_taskcenter_sign2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_taskcenter_sign2 is invalid. Received: " + tag);
        }
        return new ItemTaskcenterSign2BindingImpl(component, view);
      case 228:
        if (!"layout/item_topic_up_header_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_topic_up_header_layout is invalid. Received: " + tag);
        }
        return new ItemTopicUpHeaderLayoutBindingImpl(component, view);
      case 229:
        if (!"layout/item_video_feed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_video_feed is invalid. Received: " + tag);
        }
        return new ItemVideoFeedBindingImpl(component, view);
      case 230:
        // The layout name itself starts with "layout_", so its tag reads
        // "layout/layout_center_loading_0".
        if (!"layout/layout_center_loading_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_center_loading is invalid. Received: " + tag);
        }
        return new LayoutCenterLoadingBindingImpl(component, view);
      case 231:
        // A multi-root layout checked here with a single view.
        if (!"layout/layout_daily_withdraw_float_view_0".equals(tag)) {
          // The same wording as the View[] overload's case 231 for a wrong tag.
          throw new IllegalArgumentException("The tag for layout_daily_withdraw_float_view is invalid. Received: " + tag);
        }
        // The binding takes an array of roots, so the single view is wrapped as new View[]{view}.
        return new LayoutDailyWithdrawFloatViewBindingImpl(component, new View[]{view});
      case 232:
        if (!"layout/layout_hot_rank_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_hot_rank_header is invalid. Received: " + tag);
        }
        return new LayoutHotRankHeaderBindingImpl(component, view);
      case 233:
        if (!"layout/layout_reward_guide2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_guide2 is invalid. Received: " + tag);
        }
        return new LayoutRewardGuide2BindingImpl(component, view);
      case 234:
        // A multi-root reward layout. Its tag check matches the View[] overload's case 234.
        if (!"layout/layout_reward_short_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_short_video is invalid. Received: " + tag);
        }
        // Wrapped in a one-element array because LayoutRewardShortVideoBindingImpl is constructed
        // from View[].
        return new LayoutRewardShortVideoBindingImpl(component, new View[]{view});
      case 235:
        if (!"layout/layout_reward_upgrade_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_upgrade is invalid. Received: " + tag);
        }
        return new LayoutRewardUpgradeBindingImpl(component, view);
      case 236:
        if (!"layout/layout_reward_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_v2 is invalid. Received: " + tag);
        }
        return new LayoutRewardV2BindingImpl(component, view);
      case 237:
        if (!"layout/layout_reward_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_view is invalid. Received: " + tag);
        }
        return new LayoutRewardViewBindingImpl(component, view);
      case 238:
        if (!"layout/layout_reward_view_for_egg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_view_for_egg is invalid. Received: " + tag);
        }
        return new LayoutRewardViewForEggBindingImpl(component, view);
      case 239:
        // The multi-root short-video box. Case 240's "_api" layout takes a plain view instead.
        if (!"layout/layout_short_video_box_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_short_video_box is invalid. Received: " + tag);
        }
        // One-element array, the same shape the View[] overload passes for id 239.
        return new LayoutShortVideoBoxBindingImpl(component, new View[]{view});
      case 240:
        // The "_api" variant is built from the single root view, unlike case 239.
        if (!"layout/layout_short_video_box_api_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_short_video_box_api is invalid. Received: " + tag);
        }
        // Unlike its neighbour 239, no array wrapping is needed here.
        return new LayoutShortVideoBoxApiBindingImpl(component, view);
      case 241:
        if (!"layout/layout_task_center_daily_withdraw_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_daily_withdraw_guide is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterDailyWithdrawGuideBindingImpl(component, view);
      case 242:
        if (!"layout/layout_task_center_extract_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_extract_guide is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterExtractGuideBindingImpl(component, view);
      case 243:
        // The multi-root float box. Its tag check is shared in form with the View[] overload's
        // case 243.
        if (!"layout/layout_task_center_float_box_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_float_box is invalid. Received: " + tag);
        }
        // LayoutTaskCenterFloatBoxBindingImpl gets the root wrapped in a one-element array.
        return new LayoutTaskCenterFloatBoxBindingImpl(component, new View[]{view});
      case 244:
        if (!"layout/layout_task_center_grid_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_grid_guide is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterGridGuideBindingImpl(component, view);
      case 245:
        if (!"layout/layout_task_center_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_header is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterHeaderBindingImpl(component, view);
      case 246:
        // The tag "…header_ceiling_0" differs from case 245's plain header tag.
        if (!"layout/layout_task_center_header_ceiling_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_header_ceiling is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterHeaderCeilingBindingImpl(component, view);
      case 247:
        if (!"layout/layout_task_center_new_user_read_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_new_user_read_guide is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterNewUserReadGuideBindingImpl(component, view);
      case 248:
        if (!"layout/layout_task_center_redpack_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_redpack_guide is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterRedpackGuideBindingImpl(component, view);
      case 249:
        if (!"layout/layout_task_center_sign_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_sign is invalid. Received: " + tag);
        }
        return new LayoutTaskCenterSignBindingImpl(component, view);
      case 250:
        // The tag joins "taskcenter" and "7day" with no underscores, unlike ids 241 to 249.
        if (!"layout/layout_taskcenter_7day_sign_0".equals(tag)) {
          // The last throw in helper 4. It names layout_taskcenter_7day_sign.
          throw new IllegalArgumentException("The tag for layout_taskcenter_7day_sign is invalid. Received: " + tag);
        }
        // LayoutTaskcenter7daySignBindingImpl keeps the lowercase "day" after the digit.
        return new LayoutTaskcenter7daySignBindingImpl(component, view);
      // Any id outside 201 to 250 ends here. getDataBinder's routing sends only that range.
      default:
        return null;
    }
  }

  /**
   * Single-root path, in three steps: the R.layout id is translated to a compact id, a non-null
   * root tag is required, and one of six helpers is chosen. It returns null only when the layout
   * id is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Since compact ids start at 1, a 0 here means
    // this mapper has no binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so a tagless view of an unmapped layout yields
    // null rather than an exception.
    if(localizedLayoutId > 0) {
      // view is dereferenced without a null check. A null view fails here with
      // NullPointerException before any helper runs.
      final Object tag = view.getTag();
      // Every known layout needs a tag. The check comes before dispatch, so no helper ever sees a
      // null tag.
      if(tag == null) {
        // This is a RuntimeException, not the IllegalArgumentException used for a wrong tag, so
        // callers can tell a missing tag from a mismatched one.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 localized layout ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For compact id 75, (75 - 1) / 50 = 1, so this test fails and the next one matches.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers compact ids 51 to 100, for example 100 because 99 / 50 = 1.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Index 2 covers 101 to 150, for example 150 because 149 / 50 = 2.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Index 3 covers 151 to 200. Multi-root id 193 reaches helper 3 this way, since 192 / 50 =
      // 3.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Index 4 covers 201 to 250, including multi-root ids 231, 234, 239 and 243.
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
      // Index 5 covers 251 to 300 arithmetically, but only 251 to 294 have cases. An id of 301
      // would give 6, match no test and return null.
      if (methodIndex == 5) {
        return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids absent from the table. The helpers themselves return a binding or
    // throw for every id the table holds.
    return null;
  }

  /**
   * This helper is declared after getDataBinder, unlike the others. Only the number 5 in the
   * dispatch ties it to compact ids 251 to 294.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The last block is partial: 44 cases, from 251 to 294.
    switch(localizedLayoutId) {
        case  251: {
          // The first case of helper 5. It builds LittleVideoFragmentBindingImpl for an exact tag
          // match.
          if ("layout/little_video_fragment_0".equals(tag)) {
            return new LittleVideoFragmentBindingImpl(component, view);
          }
          // The message names little_video_fragment and echoes the non-null tag that failed.
          throw new IllegalArgumentException("The tag for little_video_fragment is invalid. Received: " + tag);
        }
        case  252: {
          if ("layout/little_video_viewpager_media_item_0".equals(tag)) {
            return new LittleVideoViewpagerMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_video_viewpager_media_item is invalid. Received: " + tag);
        }
        case  253: {
          if ("layout/little_video_viewpager_tt_item_0".equals(tag)) {
            return new LittleVideoViewpagerTtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_video_viewpager_tt_item is invalid. Received: " + tag);
        }
        case  254: {
          // The tag "layout/loading_progress_view_0" pairs with LoadingProgressViewBindingImpl.
          if ("layout/loading_progress_view_0".equals(tag)) {
            return new LoadingProgressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_progress_view is invalid. Received: " + tag);
        }
        case  255: {
          if ("layout/mob_activity_online_retailers_0".equals(tag)) {
            return new MobActivityOnlineRetailersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_activity_online_retailers is invalid. Received: " + tag);
        }
        case  256: {
          if ("layout/mob_activity_simple_splash_material_0".equals(tag)) {
            return new MobActivitySimpleSplashMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_activity_simple_splash_material is invalid. Received: " + tag);
        }
        case  257: {
          // The header tag. Case 258 takes the "_item" tag of the same name group.
          if ("layout/mob_article_detail_recommend_header_0".equals(tag)) {
            return new MobArticleDetailRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_article_detail_recommend_header is invalid. Received: " + tag);
        }
        case  258: {
          if ("layout/mob_article_detail_recommend_item_0".equals(tag)) {
            return new MobArticleDetailRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_article_detail_recommend_item is invalid. Received: " + tag);
        }
        case  259: {
          if ("layout/mob_article_feed_item_0".equals(tag)) {
            return new MobArticleFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_article_feed_item is invalid. Received: " + tag);
        }
        case  260: {
          // The tag "layout/mob_detail_comment_header_0". Case 261 is the "_insert" layout.
          if ("layout/mob_detail_comment_header_0".equals(tag)) {
            return new MobDetailCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_detail_comment_header is invalid. Received: " + tag);
        }
        case  261: {
          if ("layout/mob_detail_comment_insert_0".equals(tag)) {
            return new MobDetailCommentInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_detail_comment_insert is invalid. Received: " + tag);
        }
        case  262: {
          if ("layout/mob_material_splash_0".equals(tag)) {
            return new MobMaterialSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_material_splash is invalid. Received: " + tag);
        }
        case  263: {
          // The "_footer" tag. Cases 264 and 265 are the header and item of this name group.
          if ("layout/mob_video_detail_recommend_footer_0".equals(tag)) {
            return new MobVideoDetailRecommendFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_video_detail_recommend_footer is invalid. Received: " + tag);
        }
        case  264: {
          if ("layout/mob_video_detail_recommend_header_0".equals(tag)) {
            return new MobVideoDetailRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_video_detail_recommend_header is invalid. Received: " + tag);
        }
        case  265: {
          if ("layout/mob_video_detail_recommend_item_0".equals(tag)) {
            return new MobVideoDetailRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_video_detail_recommend_item is invalid. Received: " + tag);
        }
        case  266: {
          // The tag "layout/mob_video_feed_item_0". Case 269's "mob_view_video_feed_media" is a
          // different layout.
          if ("layout/mob_video_feed_item_0".equals(tag)) {
            return new MobVideoFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_video_feed_item is invalid. Received: " + tag);
        }
        case  267: {
          if ("layout/mob_video_play_area_0".equals(tag)) {
            return new MobVideoPlayAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_video_play_area is invalid. Received: " + tag);
        }
        case  268: {
          if ("layout/mob_view_dialog_list_flow_0".equals(tag)) {
            return new MobViewDialogListFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_view_dialog_list_flow is invalid. Received: " + tag);
        }
        case  269: {
          if ("layout/mob_view_video_feed_media_0".equals(tag)) {
            return new MobViewVideoFeedMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mob_view_video_feed_media is invalid. Received: " + tag);
        }
        case  270: {
          // Case 270 checks the short tag "layout/money_item_0".
          if ("layout/money_item_0".equals(tag)) {
            // MoneyItemBindingImpl is built from the single root.
            return new MoneyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for money_item is invalid. Received: " + tag);
        }
        case  271: {
          if ("layout/phone_identification_0".equals(tag)) {
            return new PhoneIdentificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_identification is invalid. Received: " + tag);
        }
        case  272: {
          // The tag "layout/popup_article_topic_card_0" leads to PopupArticleTopicCardBindingImpl.
          if ("layout/popup_article_topic_card_0".equals(tag)) {
            return new PopupArticleTopicCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_article_topic_card is invalid. Received: " + tag);
        }
        case  273: {
          if ("layout/prompt_video_accelerate_0".equals(tag)) {
            return new PromptVideoAccelerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prompt_video_accelerate is invalid. Received: " + tag);
        }
        case  274: {
          if ("layout/review_app_layout_0".equals(tag)) {
            return new ReviewAppLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_app_layout is invalid. Received: " + tag);
        }
        case  275: {
          if ("layout/sentence_head_view_0".equals(tag)) {
            return new SentenceHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sentence_head_view is invalid. Received: " + tag);
        }
        case  276: {
          // The digit 1 in the layout name separates this tag from case 277's "phone2".
          if ("layout/simple_bind_phone1_activity_0".equals(tag)) {
            return new SimpleBindPhone1ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_bind_phone1_activity is invalid. Received: " + tag);
        }
        case  277: {
          // Only "layout/simple_bind_phone2_activity_0" passes. A phone1 tag throws here.
          if ("layout/simple_bind_phone2_activity_0".equals(tag)) {
            return new SimpleBindPhone2ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_bind_phone2_activity is invalid. Received: " + tag);
        }
        case  278: {
          if ("layout/snack_textfont_0".equals(tag)) {
            return new SnackTextfontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snack_textfont is invalid. Received: " + tag);
        }
        case  279: {
          // The tag "layout/subscribe_category_item_0" is checked by exact equality.
          if ("layout/subscribe_category_item_0".equals(tag)) {
            return new SubscribeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_category_item is invalid. Received: " + tag);
        }
        case  280: {
          if ("layout/task_center_grid_item_view_0".equals(tag)) {
            return new TaskCenterGridItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_center_grid_item_view is invalid. Received: " + tag);
        }
        case  281: {
          if ("layout/task_center_hot_share_item_view_0".equals(tag)) {
            return new TaskCenterHotShareItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_center_hot_share_item_view is invalid. Received: " + tag);
        }
        case  282: {
          if ("layout/task_center_sign_success_red_0".equals(tag)) {
            return new TaskCenterSignSuccessRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_center_sign_success_red is invalid. Received: " + tag);
        }
        case  283: {
          if ("layout/timed_record_layout_0".equals(tag)) {
            return new TimedRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timed_record_layout is invalid. Received: " + tag);
        }
        case  284: {
          // Because the layout name ends in "binding", the tag reads "layout/title_bar_binding_0".
          if ("layout/title_bar_binding_0".equals(tag)) {
            // The class name repeats "Binding" for the same reason: TitleBarBindingBindingImpl.
            return new TitleBarBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_binding is invalid. Received: " + tag);
        }
        case  285: {
          if ("layout/user_center_header_0".equals(tag)) {
            return new UserCenterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_header is invalid. Received: " + tag);
        }
        case  286: {
          if ("layout/view_browse_profitable_guide_0".equals(tag)) {
            return new ViewBrowseProfitableGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_browse_profitable_guide is invalid. Received: " + tag);
        }
        case  287: {
          if ("layout/view_short_video_reward_toast_0".equals(tag)) {
            return new ViewShortVideoRewardToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_short_video_reward_toast is invalid. Received: " + tag);
        }
        case  288: {
          // The tag "layout/view_step_home_red_packet_layout_0" pairs with
          // ViewStepHomeRedPacketLayoutBindingImpl.
          if ("layout/view_step_home_red_packet_layout_0".equals(tag)) {
            return new ViewStepHomeRedPacketLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_step_home_red_packet_layout is invalid. Received: " + tag);
        }
        case  289: {
          if ("layout/view_task_center_reward_toast_0".equals(tag)) {
            return new ViewTaskCenterRewardToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_task_center_reward_toast is invalid. Received: " + tag);
        }
        case  290: {
          // The tag keeps the layout's spelling "withdarw".
          if ("layout/view_task_center_withdarw_hint_0".equals(tag)) {
            return new ViewTaskCenterWithdarwHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_task_center_withdarw_hint is invalid. Received: " + tag);
        }
        case  291: {
          // The last multi-root id. The tag check is the same as in the View[] overload's case
          // 291.
          if ("layout/view_timer_com_task_0".equals(tag)) {
            // ViewTimerComTaskBindingImpl is constructed from View[], so the single root is
            // wrapped in a one-element array.
            return new ViewTimerComTaskBindingImpl(component, new View[]{view});
          }
          // The same wording as the View[] overload's case 291.
          throw new IllegalArgumentException("The tag for view_timer_com_task is invalid. Received: " + tag);
        }
        case  292: {
          if ("layout/web_title_bar_close_0".equals(tag)) {
            return new WebTitleBarCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_title_bar_close is invalid. Received: " + tag);
        }
        case  293: {
          if ("layout/with_darw_red_packet_coin_view_0".equals(tag)) {
            return new WithDarwRedPacketCoinViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for with_darw_red_packet_coin_view is invalid. Received: " + tag);
        }
        case  294: {
          // The highest compact id. The tag keeps "withdarw" as the layout name spells it.
          if ("layout/with_darw_red_packet_item_view_0".equals(tag)) {
            // The last binding class this mapper can create.
            return new WithDarwRedPacketItemViewBindingImpl(component, view);
          }
          // The final throw in the class's single-view path.
          throw new IllegalArgumentException("The tag for with_darw_red_packet_item_view is invalid. Received: " + tag);
        }
    }
    // Not reached for ids 251 to 294, because each of those has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root path, used when a layout inflates to several root views. Only six compact ids have
   * cases, and all others return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view path, so an unknown layout id yields 0 and then
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The remaining views are handed to the binding without
      // any tag check.
      final Object tag = views[0].getTag();
      // The null-tag check runs for every known layout, so a tagless first view throws even for an
      // id this switch has no case for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only 193, 231, 234, 239, 243 and 291 have cases here. A known id such as 8 for
      // activity_debug drops out of the switch and returns null even with a valid tag.
      switch(localizedLayoutId) {
        case  193: {
          // The same tag literal as the single-view case 193. Both paths reject the same wrong
          // tags.
          if ("layout/frame_layout_0".equals(tag)) {
            // The whole array is passed through, where the single-view path wraps one view.
            return new FrameLayoutBindingImpl(component, views);
          }
          // The same message as the single-view case 193.
          throw new IllegalArgumentException("The tag for frame_layout is invalid. Received: " + tag);
        }
        // The daily-withdraw float view; the single-view path builds the same class from a
        // one-element array.
        case  231: {
          if ("layout/layout_daily_withdraw_float_view_0".equals(tag)) {
            return new LayoutDailyWithdrawFloatViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_daily_withdraw_float_view is invalid. Received: " + tag);
        }
        // The reward short-video layout, whose binding is built here from every root in views.
        case  234: {
          if ("layout/layout_reward_short_video_0".equals(tag)) {
            return new LayoutRewardShortVideoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_reward_short_video is invalid. Received: " + tag);
        }
        // The short-video box. Its "_api" sibling 240 has no case here and returns null.
        case  239: {
          if ("layout/layout_short_video_box_0".equals(tag)) {
            return new LayoutShortVideoBoxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_short_video_box is invalid. Received: " + tag);
        }
        // The float box, which the single-view path also builds from an array.
        case  243: {
          if ("layout/layout_task_center_float_box_0".equals(tag)) {
            return new LayoutTaskCenterFloatBoxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_task_center_float_box is invalid. Received: " + tag);
        }
        // The timer layout, the highest multi-root compact id.
        case  291: {
          if ("layout/view_timer_com_task_0".equals(tag)) {
            // ViewTimerComTaskBindingImpl receives the full views array, and the length is not
            // checked beyond being non-zero.
            return new ViewTimerComTaskBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_timer_com_task is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for known ids outside the six cases above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. It returns 0 for a null or unknown
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer as a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup. That first use triggers its
    // static block, which fills the 294 entries.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. Android resource ids are never 0, so 0 can stand
    // for no match, e.g. for "layout/activity_debug_1".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Only 0 maps to "_all", so an input of 1
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two new mappers on every call, one for the data binding library's base adapters and
   * one from the com.chad.library package. Their layouts are not in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The list is newly built on each call, so a caller that changes it does not affect later
    // calls.
    return result;
  }

  /**
   * Holds the tag-to-layout map. As a nested static class, it is initialised on first access from
   * getLayoutId rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 294 rounds up to 512 buckets in HashMap, and the default load factor
     * of 0.75 gives a threshold of 384. All 294 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(294);

    static {
      // Keys are full tag strings, including the "layout/" prefix and the "_0" suffix. Values are
      // R.layout ids, not the compact ids.
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_browse_earn_0", R.layout.activity_browse_earn);
      sKeys.put("layout/activity_browse_media_0", R.layout.activity_browse_media);
      sKeys.put("layout/activity_browse_profitable_0", R.layout.activity_browse_profitable);
      sKeys.put("layout/activity_browse_reward_0", R.layout.activity_browse_reward);
      sKeys.put("layout/activity_chat_gpt_detail_lay_0", R.layout.activity_chat_gpt_detail_lay);
      sKeys.put("layout/activity_chat_gpt_lay_0", R.layout.activity_chat_gpt_lay);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_hot_rank_0", R.layout.activity_hot_rank);
      sKeys.put("layout/activity_little_video_0", R.layout.activity_little_video);
      sKeys.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
      sKeys.put("layout/activity_login_by_wechat_0", R.layout.activity_login_by_wechat);
      sKeys.put("layout/activity_market_0", R.layout.activity_market);
      sKeys.put("layout/activity_market_media_0", R.layout.activity_market_media);
      sKeys.put("layout/activity_market_reward_task_web_0", R.layout.activity_market_reward_task_web);
      sKeys.put("layout/activity_market_web_0", R.layout.activity_market_web);
      sKeys.put("layout/activity_mob_reward_load_prompt_0", R.layout.activity_mob_reward_load_prompt);
      sKeys.put("layout/activity_my_readed_0", R.layout.activity_my_readed);
      sKeys.put("layout/activity_privacy_gather_setting_0", R.layout.activity_privacy_gather_setting);
      sKeys.put("layout/activity_promote_media_value_0", R.layout.activity_promote_media_value);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sentence_0", R.layout.activity_sentence);
      sKeys.put("layout/activity_sentence_item_0", R.layout.activity_sentence_item);
      sKeys.put("layout/activity_sentence_share_0", R.layout.activity_sentence_share);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
      sKeys.put("layout/activity_step_exchange_0", R.layout.activity_step_exchange);
      sKeys.put("layout/activity_user_follow_list_0", R.layout.activity_user_follow_list);
      sKeys.put("layout/activity_user_home_0", R.layout.activity_user_home);
      sKeys.put("layout/activity_user_manager_0", R.layout.activity_user_manager);
      sKeys.put("layout/activity_user_priveacy_setting_0", R.layout.activity_user_priveacy_setting);
      sKeys.put("layout/activity_wap_0", R.layout.activity_wap);
      sKeys.put("layout/article_comment_item_0", R.layout.article_comment_item);
      sKeys.put("layout/article_delete_layout_0", R.layout.article_delete_layout);
      sKeys.put("layout/article_info_item_0", R.layout.article_info_item);
      sKeys.put("layout/dialog_alipay_with_draw_prepare_pay_0", R.layout.dialog_alipay_with_draw_prepare_pay);
      sKeys.put("layout/dialog_article_relate_break_egg_0", R.layout.dialog_article_relate_break_egg);
      sKeys.put("layout/dialog_article_relate_red_0", R.layout.dialog_article_relate_red);
      sKeys.put("layout/dialog_artilce_timer_bottom_0", R.layout.dialog_artilce_timer_bottom);
      sKeys.put("layout/dialog_artilce_timer_new_user_bottom_0", R.layout.dialog_artilce_timer_new_user_bottom);
      sKeys.put("layout/dialog_browse_earn_complete_0", R.layout.dialog_browse_earn_complete);
      sKeys.put("layout/dialog_browse_earn_retain_0", R.layout.dialog_browse_earn_retain);
      sKeys.put("layout/dialog_browse_earn_reward_0", R.layout.dialog_browse_earn_reward);
      sKeys.put("layout/dialog_browse_media_prompt_0", R.layout.dialog_browse_media_prompt);
      sKeys.put("layout/dialog_browse_red_packet_0", R.layout.dialog_browse_red_packet);
      sKeys.put("layout/dialog_browse_reward_retain_0", R.layout.dialog_browse_reward_retain);
      sKeys.put("layout/dialog_center_comm_0", R.layout.dialog_center_comm);
      sKeys.put("layout/dialog_clock_packet_user_history_0", R.layout.dialog_clock_packet_user_history);
      sKeys.put("layout/dialog_clock_slot_machine_0", R.layout.dialog_clock_slot_machine);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_daily_withdraw_back_intercept_0", R.layout.dialog_daily_withdraw_back_intercept);
      sKeys.put("layout/dialog_daily_withdraw_luck_lottery_result_0", R.layout.dialog_daily_withdraw_luck_lottery_result);
      // The "_1" from the layout name comes before the shared "_0", so this key differs from the
      // one above only by "_1".
      sKeys.put("layout/dialog_daily_withdraw_luck_lottery_result_1_0", R.layout.dialog_daily_withdraw_luck_lottery_result_1);
      sKeys.put("layout/dialog_daily_withdraw_luck_pan_0", R.layout.dialog_daily_withdraw_luck_pan);
      sKeys.put("layout/dialog_daily_withdraw_plus_one_float_0", R.layout.dialog_daily_withdraw_plus_one_float);
      sKeys.put("layout/dialog_daily_withdraw_result_show_reward_video_0", R.layout.dialog_daily_withdraw_result_show_reward_video);
      sKeys.put("layout/dialog_daily_withdraw_success_0", R.layout.dialog_daily_withdraw_success);
      sKeys.put("layout/dialog_double_reward_0", R.layout.dialog_double_reward);
      sKeys.put("layout/dialog_double_reward_with_hint_0", R.layout.dialog_double_reward_with_hint);
      sKeys.put("layout/dialog_global_ad_0", R.layout.dialog_global_ad);
      sKeys.put("layout/dialog_home_amount_changed_0", R.layout.dialog_home_amount_changed);
      sKeys.put("layout/dialog_home_global_ad_0", R.layout.dialog_home_global_ad);
      sKeys.put("layout/dialog_home_global_ad1_0", R.layout.dialog_home_global_ad1);
      sKeys.put("layout/dialog_home_global_ad2_0", R.layout.dialog_home_global_ad2);
      sKeys.put("layout/dialog_home_global_ad3_0", R.layout.dialog_home_global_ad3);
      sKeys.put("layout/dialog_home_global_ad4_0", R.layout.dialog_home_global_ad4);
      sKeys.put("layout/dialog_home_notification_0", R.layout.dialog_home_notification);
      sKeys.put("layout/dialog_home_task_center_7_day_0", R.layout.dialog_home_task_center_7_day);
      sKeys.put("layout/dialog_home_task_center_7_day_bottom_0", R.layout.dialog_home_task_center_7_day_bottom);
      sKeys.put("layout/dialog_home_task_center_7_day_delay_0", R.layout.dialog_home_task_center_7_day_delay);
      sKeys.put("layout/dialog_home_task_center_7_day_tomorrow_0", R.layout.dialog_home_task_center_7_day_tomorrow);
      sKeys.put("layout/dialog_home_task_center_7_day_unlock_0", R.layout.dialog_home_task_center_7_day_unlock);
      sKeys.put("layout/dialog_little_comment_0", R.layout.dialog_little_comment);
      sKeys.put("layout/dialog_little_product_0", R.layout.dialog_little_product);
      sKeys.put("layout/dialog_live_play_0", R.layout.dialog_live_play);
      sKeys.put("layout/dialog_log_out_cancel_0", R.layout.dialog_log_out_cancel);
      sKeys.put("layout/dialog_lottery_red_packet_0", R.layout.dialog_lottery_red_packet);
      sKeys.put("layout/dialog_market_detain_prompt_0", R.layout.dialog_market_detain_prompt);
      sKeys.put("layout/dialog_market_install_prompt_0", R.layout.dialog_market_install_prompt);
      sKeys.put("layout/dialog_market_media_prompt_0", R.layout.dialog_market_media_prompt);
      sKeys.put("layout/dialog_market_prompt_0", R.layout.dialog_market_prompt);
      sKeys.put("layout/dialog_market_reward_task_download_0", R.layout.dialog_market_reward_task_download);
      sKeys.put("layout/dialog_newcomer_alipay_pay_wait_0", R.layout.dialog_newcomer_alipay_pay_wait);
      sKeys.put("layout/dialog_newcomer_extract_0", R.layout.dialog_newcomer_extract);
      sKeys.put("layout/dialog_newcomer_extract_success_0", R.layout.dialog_newcomer_extract_success);
      sKeys.put("layout/dialog_newcomer_guide_reader_0", R.layout.dialog_newcomer_guide_reader);
      sKeys.put("layout/dialog_newcomer_invite_friends_0", R.layout.dialog_newcomer_invite_friends);
      sKeys.put("layout/dialog_newcomer_pay_wait_0", R.layout.dialog_newcomer_pay_wait);
      sKeys.put("layout/dialog_newcomer_read_tips_0", R.layout.dialog_newcomer_read_tips);
      sKeys.put("layout/dialog_newcomer_reader_tips_0", R.layout.dialog_newcomer_reader_tips);
      sKeys.put("layout/dialog_newcomer_share_extract_0", R.layout.dialog_newcomer_share_extract);
      sKeys.put("layout/dialog_newcomer_share_finish_0", R.layout.dialog_newcomer_share_finish);
      sKeys.put("layout/dialog_newcomer_share_guide_v2_0", R.layout.dialog_newcomer_share_guide_v2);
      sKeys.put("layout/dialog_newcomer_task_income_0", R.layout.dialog_newcomer_task_income);
      sKeys.put("layout/dialog_newcomer_task_reward_0", R.layout.dialog_newcomer_task_reward);
      sKeys.put("layout/dialog_offline_0", R.layout.dialog_offline);
      sKeys.put("layout/dialog_open_thrid_0", R.layout.dialog_open_thrid);
      sKeys.put("layout/dialog_read_award_0", R.layout.dialog_read_award);
      sKeys.put("layout/dialog_red_packet_exit_0", R.layout.dialog_red_packet_exit);
      sKeys.put("layout/dialog_red_packet_sign_tomorrow_0", R.layout.dialog_red_packet_sign_tomorrow);
      sKeys.put("layout/dialog_red_with_draw_pay_wait_0", R.layout.dialog_red_with_draw_pay_wait);
      sKeys.put("layout/dialog_red_with_draw_result_0", R.layout.dialog_red_with_draw_result);
      sKeys.put("layout/dialog_return_user_a_read_layout_0", R.layout.dialog_return_user_a_read_layout);
      sKeys.put("layout/dialog_return_user_c_read_layout_0", R.layout.dialog_return_user_c_read_layout);
      sKeys.put("layout/dialog_return_user_withdraw_task_guild_layout_0", R.layout.dialog_return_user_withdraw_task_guild_layout);
      sKeys.put("layout/dialog_reward_clock_in_0", R.layout.dialog_reward_clock_in);
      sKeys.put("layout/dialog_reward_common_0", R.layout.dialog_reward_common);
      sKeys.put("layout/dialog_reward_double_0", R.layout.dialog_reward_double);
      sKeys.put("layout/dialog_reward_gold_egg_acquire_0", R.layout.dialog_reward_gold_egg_acquire);
      sKeys.put("layout/dialog_reward_gold_egg_preview_0", R.layout.dialog_reward_gold_egg_preview);
      sKeys.put("layout/dialog_reward_loading_0", R.layout.dialog_reward_loading);
      sKeys.put("layout/dialog_reward_lottery_result_0", R.layout.dialog_reward_lottery_result);
      sKeys.put("layout/dialog_reward_media_0", R.layout.dialog_reward_media);
      sKeys.put("layout/dialog_reward_prompt_0", R.layout.dialog_reward_prompt);
      sKeys.put("layout/dialog_reward_simple_task_0", R.layout.dialog_reward_simple_task);
      sKeys.put("layout/dialog_reward_step_exchange_0", R.layout.dialog_reward_step_exchange);
      sKeys.put("layout/dialog_reward_step_exchange_double_0", R.layout.dialog_reward_step_exchange_double);
      sKeys.put("layout/dialog_reward_step_reward_video_loading_0", R.layout.dialog_reward_step_reward_video_loading);
      sKeys.put("layout/dialog_reward_task_box_0", R.layout.dialog_reward_task_box);
      sKeys.put("layout/dialog_reward_video_award_0", R.layout.dialog_reward_video_award);
      sKeys.put("layout/dialog_sentence_image_0", R.layout.dialog_sentence_image);
      sKeys.put("layout/dialog_sentence_image_recycler_0", R.layout.dialog_sentence_image_recycler);
      sKeys.put("layout/dialog_setting_auto_play_0", R.layout.dialog_setting_auto_play);
      sKeys.put("layout/dialog_share_success_0", R.layout.dialog_share_success);
      sKeys.put("layout/dialog_short_video_reward_0", R.layout.dialog_short_video_reward);
      sKeys.put("layout/dialog_short_video_reward_get_0", R.layout.dialog_short_video_reward_get);
      sKeys.put("layout/dialog_task_center_amount_changed_0", R.layout.dialog_task_center_amount_changed);
      sKeys.put("layout/dialog_task_center_double_reward_0", R.layout.dialog_task_center_double_reward);
      sKeys.put("layout/dialog_task_center_extract_desc_0", R.layout.dialog_task_center_extract_desc);
      sKeys.put("layout/dialog_task_center_first_extract_0", R.layout.dialog_task_center_first_extract);
      sKeys.put("layout/dialog_task_center_first_extract_for_return_user_0", R.layout.dialog_task_center_first_extract_for_return_user);
      sKeys.put("layout/dialog_task_center_hot_article_share_layout_0", R.layout.dialog_task_center_hot_article_share_layout);
      sKeys.put("layout/dialog_task_center_hot_share_new_0", R.layout.dialog_task_center_hot_share_new);
      sKeys.put("layout/dialog_task_center_login_reward_0", R.layout.dialog_task_center_login_reward);
      sKeys.put("layout/dialog_task_center_progress_0", R.layout.dialog_task_center_progress);
      sKeys.put("layout/dialog_task_center_sign_need_share_0", R.layout.dialog_task_center_sign_need_share);
      sKeys.put("layout/dialog_task_center_sign_progress_0", R.layout.dialog_task_center_sign_progress);
      sKeys.put("layout/dialog_task_center_user_return_0", R.layout.dialog_task_center_user_return);
      sKeys.put("layout/dialog_task_center_user_return_c_0", R.layout.dialog_task_center_user_return_c);
      sKeys.put("layout/dialog_task_center_withdraw_secret_0", R.layout.dialog_task_center_withdraw_secret);
      sKeys.put("layout/dialog_task_new_center_login_0", R.layout.dialog_task_new_center_login);
      sKeys.put("layout/dialog_task_share_reward_0", R.layout.dialog_task_share_reward);
      sKeys.put("layout/dialog_task_withdraw_progress_0", R.layout.dialog_task_withdraw_progress);
      sKeys.put("layout/dialog_with_draw_change_coin_0", R.layout.dialog_with_draw_change_coin);
      sKeys.put("layout/dialog_with_draw_task_0", R.layout.dialog_with_draw_task);
      sKeys.put("layout/dialog_withdraw_result_0", R.layout.dialog_withdraw_result);
      sKeys.put("layout/dialog_withdraw_rule_0", R.layout.dialog_withdraw_rule);
      sKeys.put("layout/favorite_activity_0", R.layout.favorite_activity);
      sKeys.put("layout/fragment_article_feed_follow_0", R.layout.fragment_article_feed_follow);
      sKeys.put("layout/fragment_business_web_view_0", R.layout.fragment_business_web_view);
      sKeys.put("layout/fragment_channel_edit_0", R.layout.fragment_channel_edit);
      sKeys.put("layout/fragment_clock_packet_0", R.layout.fragment_clock_packet);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_debug_app_info_0", R.layout.fragment_debug_app_info);
      sKeys.put("layout/fragment_debug_test_0", R.layout.fragment_debug_test);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_hot_rank_child_0", R.layout.fragment_hot_rank_child);
      sKeys.put("layout/fragment_image_pager_0", R.layout.fragment_image_pager);
      sKeys.put("layout/fragment_invitecode_new_0", R.layout.fragment_invitecode_new);
      sKeys.put("layout/fragment_message_center_0", R.layout.fragment_message_center);
      sKeys.put("layout/fragment_new_red_packet_user_img_0", R.layout.fragment_new_red_packet_user_img);
      sKeys.put("layout/fragment_new_video_details_0", R.layout.fragment_new_video_details);
      sKeys.put("layout/fragment_partner_web_view_0", R.layout.fragment_partner_web_view);
      sKeys.put("layout/fragment_red_packet_first_0", R.layout.fragment_red_packet_first);
      sKeys.put("layout/fragment_red_packet_user_0", R.layout.fragment_red_packet_user);
      sKeys.put("layout/fragment_search_article_0", R.layout.fragment_search_article);
      sKeys.put("layout/fragment_search_composite_0", R.layout.fragment_search_composite);
      sKeys.put("layout/fragment_search_hot_rank_child_0", R.layout.fragment_search_hot_rank_child);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_font_0", R.layout.fragment_setting_font);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_short_video_api_0", R.layout.fragment_short_video_api);
      sKeys.put("layout/fragment_short_video_clear_0", R.layout.fragment_short_video_clear);
      sKeys.put("layout/fragment_simple_mob_roi_10_0", R.layout.fragment_simple_mob_roi_10);
      sKeys.put("layout/fragment_simple_web_view_new_0", R.layout.fragment_simple_web_view_new);
      sKeys.put("layout/fragment_simple_webview_0", R.layout.fragment_simple_webview);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_topic_layout_0", R.layout.fragment_topic_layout);
      sKeys.put("layout/fragment_update_dialog_0", R.layout.fragment_update_dialog);
      sKeys.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_userinfo_0", R.layout.fragment_userinfo);
      sKeys.put("layout/fragment_video_feed_0", R.layout.fragment_video_feed);
      sKeys.put("layout/fragment_video_v2_0", R.layout.fragment_video_v2);
      sKeys.put("layout/fragment_webview_ad_0", R.layout.fragment_webview_ad);
      sKeys.put("layout/fragment_webview_pure_0", R.layout.fragment_webview_pure);
      sKeys.put("layout/fragment_webview_x5_ad_0", R.layout.fragment_webview_x5_ad);
      sKeys.put("layout/fragment_withdraw_red_packet_0", R.layout.fragment_withdraw_red_packet);
      sKeys.put("layout/fragment_withdrawal_0", R.layout.fragment_withdrawal);
      sKeys.put("layout/fragment_x5_webview_0", R.layout.fragment_x5_webview);
      // frame_layout is one of the multi-root layouts. Its tag maps back to R.layout.frame_layout
      // like any other.
      sKeys.put("layout/frame_layout_0", R.layout.frame_layout);
      sKeys.put("layout/guide_user_active_center_0", R.layout.guide_user_active_center);
      sKeys.put("layout/guide_with_draw_red_coin_0", R.layout.guide_with_draw_red_coin);
      sKeys.put("layout/home_duration_view_0", R.layout.home_duration_view);
      sKeys.put("layout/in_article_bottom_type_0", R.layout.in_article_bottom_type);
      sKeys.put("layout/in_item_user_center_active_0", R.layout.in_item_user_center_active);
      sKeys.put("layout/in_user_active_center_0", R.layout.in_user_active_center);
      sKeys.put("layout/in_user_line_0", R.layout.in_user_line);
      sKeys.put("layout/in_user_line_banner1_0", R.layout.in_user_line_banner1);
      sKeys.put("layout/in_user_line_banner2_0", R.layout.in_user_line_banner2);
      sKeys.put("layout/in_user_line_body_0", R.layout.in_user_line_body);
      sKeys.put("layout/in_user_line_foot1_v2_0", R.layout.in_user_line_foot1_v2);
      sKeys.put("layout/in_user_line_header_0", R.layout.in_user_line_header);
      sKeys.put("layout/in_user_tools_0", R.layout.in_user_tools);
      sKeys.put("layout/item_article_hot_rank_0", R.layout.item_article_hot_rank);
      sKeys.put("layout/item_article_interactive_0", R.layout.item_article_interactive);
      sKeys.put("layout/item_article_topic_0", R.layout.item_article_topic);
      sKeys.put("layout/item_article_topic_old_0", R.layout.item_article_topic_old);
      sKeys.put("layout/item_articlelist_0", R.layout.item_articlelist);
      sKeys.put("layout/item_articlelist_big_0", R.layout.item_articlelist_big);
      sKeys.put("layout/item_home_today_rank_layout_0", R.layout.item_home_today_rank_layout);
      sKeys.put("layout/item_list_topic_action_item_layout_0", R.layout.item_list_topic_action_item_layout);
      sKeys.put("layout/item_list_topic_bottom_layout_0", R.layout.item_list_topic_bottom_layout);
      sKeys.put("layout/item_list_topic_hearder_0", R.layout.item_list_topic_hearder);
      sKeys.put("layout/item_list_topic_title_layout_0", R.layout.item_list_topic_title_layout);
      sKeys.put("layout/item_market_task_0", R.layout.item_market_task);
      sKeys.put("layout/item_promote_media_value_0", R.layout.item_promote_media_value);
      sKeys.put("layout/item_rcy_article_channel_0", R.layout.item_rcy_article_channel);
      sKeys.put("layout/item_rcy_dialog_update_0", R.layout.item_rcy_dialog_update);
      sKeys.put("layout/item_sentence_image_0", R.layout.item_sentence_image);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_simple_mob_roi_10_0", R.layout.item_simple_mob_roi_10);
      sKeys.put("layout/item_taskcenter_list_task_child_0", R.layout.item_taskcenter_list_task_child);
      sKeys.put("layout/item_taskcenter_list_task_item_0", R.layout.item_taskcenter_list_task_item);
      sKeys.put("layout/item_taskcenter_sign2_0", R.layout.item_taskcenter_sign2);
      sKeys.put("layout/item_topic_up_header_layout_0", R.layout.item_topic_up_header_layout);
      sKeys.put("layout/item_video_feed_0", R.layout.item_video_feed);
      sKeys.put("layout/layout_center_loading_0", R.layout.layout_center_loading);
      sKeys.put("layout/layout_daily_withdraw_float_view_0", R.layout.layout_daily_withdraw_float_view);
      sKeys.put("layout/layout_hot_rank_header_0", R.layout.layout_hot_rank_header);
      sKeys.put("layout/layout_reward_guide2_0", R.layout.layout_reward_guide2);
      sKeys.put("layout/layout_reward_short_video_0", R.layout.layout_reward_short_video);
      sKeys.put("layout/layout_reward_upgrade_0", R.layout.layout_reward_upgrade);
      sKeys.put("layout/layout_reward_v2_0", R.layout.layout_reward_v2);
      sKeys.put("layout/layout_reward_view_0", R.layout.layout_reward_view);
      sKeys.put("layout/layout_reward_view_for_egg_0", R.layout.layout_reward_view_for_egg);
      sKeys.put("layout/layout_short_video_box_0", R.layout.layout_short_video_box);
      sKeys.put("layout/layout_short_video_box_api_0", R.layout.layout_short_video_box_api);
      sKeys.put("layout/layout_task_center_daily_withdraw_guide_0", R.layout.layout_task_center_daily_withdraw_guide);
      sKeys.put("layout/layout_task_center_extract_guide_0", R.layout.layout_task_center_extract_guide);
      sKeys.put("layout/layout_task_center_float_box_0", R.layout.layout_task_center_float_box);
      sKeys.put("layout/layout_task_center_grid_guide_0", R.layout.layout_task_center_grid_guide);
      sKeys.put("layout/layout_task_center_header_0", R.layout.layout_task_center_header);
      sKeys.put("layout/layout_task_center_header_ceiling_0", R.layout.layout_task_center_header_ceiling);
      sKeys.put("layout/layout_task_center_new_user_read_guide_0", R.layout.layout_task_center_new_user_read_guide);
      sKeys.put("layout/layout_task_center_redpack_guide_0", R.layout.layout_task_center_redpack_guide);
      sKeys.put("layout/layout_task_center_sign_0", R.layout.layout_task_center_sign);
      sKeys.put("layout/layout_taskcenter_7day_sign_0", R.layout.layout_taskcenter_7day_sign);
      sKeys.put("layout/little_video_fragment_0", R.layout.little_video_fragment);
      sKeys.put("layout/little_video_viewpager_media_item_0", R.layout.little_video_viewpager_media_item);
      sKeys.put("layout/little_video_viewpager_tt_item_0", R.layout.little_video_viewpager_tt_item);
      sKeys.put("layout/loading_progress_view_0", R.layout.loading_progress_view);
      sKeys.put("layout/mob_activity_online_retailers_0", R.layout.mob_activity_online_retailers);
      sKeys.put("layout/mob_activity_simple_splash_material_0", R.layout.mob_activity_simple_splash_material);
      sKeys.put("layout/mob_article_detail_recommend_header_0", R.layout.mob_article_detail_recommend_header);
      sKeys.put("layout/mob_article_detail_recommend_item_0", R.layout.mob_article_detail_recommend_item);
      sKeys.put("layout/mob_article_feed_item_0", R.layout.mob_article_feed_item);
      sKeys.put("layout/mob_detail_comment_header_0", R.layout.mob_detail_comment_header);
      sKeys.put("layout/mob_detail_comment_insert_0", R.layout.mob_detail_comment_insert);
      sKeys.put("layout/mob_material_splash_0", R.layout.mob_material_splash);
      sKeys.put("layout/mob_video_detail_recommend_footer_0", R.layout.mob_video_detail_recommend_footer);
      sKeys.put("layout/mob_video_detail_recommend_header_0", R.layout.mob_video_detail_recommend_header);
      sKeys.put("layout/mob_video_detail_recommend_item_0", R.layout.mob_video_detail_recommend_item);
      sKeys.put("layout/mob_video_feed_item_0", R.layout.mob_video_feed_item);
      sKeys.put("layout/mob_video_play_area_0", R.layout.mob_video_play_area);
      sKeys.put("layout/mob_view_dialog_list_flow_0", R.layout.mob_view_dialog_list_flow);
      sKeys.put("layout/mob_view_video_feed_media_0", R.layout.mob_view_video_feed_media);
      sKeys.put("layout/money_item_0", R.layout.money_item);
      sKeys.put("layout/phone_identification_0", R.layout.phone_identification);
      sKeys.put("layout/popup_article_topic_card_0", R.layout.popup_article_topic_card);
      sKeys.put("layout/prompt_video_accelerate_0", R.layout.prompt_video_accelerate);
      sKeys.put("layout/review_app_layout_0", R.layout.review_app_layout);
      sKeys.put("layout/sentence_head_view_0", R.layout.sentence_head_view);
      sKeys.put("layout/simple_bind_phone1_activity_0", R.layout.simple_bind_phone1_activity);
      sKeys.put("layout/simple_bind_phone2_activity_0", R.layout.simple_bind_phone2_activity);
      sKeys.put("layout/snack_textfont_0", R.layout.snack_textfont);
      sKeys.put("layout/subscribe_category_item_0", R.layout.subscribe_category_item);
      sKeys.put("layout/task_center_grid_item_view_0", R.layout.task_center_grid_item_view);
      sKeys.put("layout/task_center_hot_share_item_view_0", R.layout.task_center_hot_share_item_view);
      sKeys.put("layout/task_center_sign_success_red_0", R.layout.task_center_sign_success_red);
      sKeys.put("layout/timed_record_layout_0", R.layout.timed_record_layout);
      sKeys.put("layout/title_bar_binding_0", R.layout.title_bar_binding);
      sKeys.put("layout/user_center_header_0", R.layout.user_center_header);
      sKeys.put("layout/view_browse_profitable_guide_0", R.layout.view_browse_profitable_guide);
      sKeys.put("layout/view_short_video_reward_toast_0", R.layout.view_short_video_reward_toast);
      sKeys.put("layout/view_step_home_red_packet_layout_0", R.layout.view_step_home_red_packet_layout);
      sKeys.put("layout/view_task_center_reward_toast_0", R.layout.view_task_center_reward_toast);
      sKeys.put("layout/view_task_center_withdarw_hint_0", R.layout.view_task_center_withdarw_hint);
      sKeys.put("layout/view_timer_com_task_0", R.layout.view_timer_com_task);
      sKeys.put("layout/web_title_bar_close_0", R.layout.web_title_bar_close);
      sKeys.put("layout/with_darw_red_packet_coin_view_0", R.layout.with_darw_red_packet_coin_view);
      // The last of the 294 entries. Each tag here has a matching case in one of the helper
      // switches.
      sKeys.put("layout/with_darw_red_packet_item_view_0", R.layout.with_darw_red_packet_item_view);
    }
  }

  /**
   * Holds the id-to-name table for binding variables. It is filled on its first use from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all". No other variable id is registered, so every other key reads back as
      // null.
      sKeys.put(0, "_all");
    }
  }
}
