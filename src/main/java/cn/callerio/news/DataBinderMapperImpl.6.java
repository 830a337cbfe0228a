package cn.callerio.news;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.InUserLineBanner1BindingImpl;
import cn.callerio.news.databinding.InUserLineBanner2BindingImpl;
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

/**
 * Maps inflated views to their generated binding classes by layout id. This helper covers only ids
 * 201 through 250 and returns null for every other id, so callers must read null as "not in this
 * range" rather than as a failed bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layouts 201 to 250: verifies the root tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case number is paired with exactly one tag string, and a case accepts only the tag of
    // the layout it builds. The ids follow the alphabetical order of the layout names: in_user_
    // first, then item_, then layout_. If an id is changed without its tag, that case rejects
    // every view of its layout. If two pairs are swapped, a view gets the wrong binding class.
    switch(layoutId) {
      case 201:
        // The constant is the receiver of equals, so a null tag makes the test false and reaches
        // the exception with "Received: null" rather than throwing NullPointerException. A
        // non-String tag is rejected the same way, as is a String that differs in any character,
        // including the trailing "_0".
        if (!"layout/in_user_line_banner1_0".equals(tag)) {
          // The tag is checked before any binding is constructed, so a mismatched view never gets
          // a binding object. The message names both the expected layout and the tag actually
          // found.
          throw new IllegalArgumentException("The tag for in_user_line_banner1 is invalid. Received: " + tag);
        }
        // The view is handed to the binding as its single root, and the component is passed
        // through unchanged.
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
        if (!"layout/in_user_line_foot1_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for in_user_line_foot1_v2 is invalid. Received: " + tag);
        }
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
        if (!"layout/item_articlelist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_articlelist is invalid. Received: " + tag);
        }
        return new ItemArticlelistBindingImpl(component, view);
      case 212:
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
        if (!"layout/item_list_topic_hearder_0".equals(tag)) {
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
        if (!"layout/layout_center_loading_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_center_loading is invalid. Received: " + tag);
        }
        return new LayoutCenterLoadingBindingImpl(component, view);
      case 231:
        if (!"layout/layout_daily_withdraw_float_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_daily_withdraw_float_view is invalid. Received: " + tag);
        }
        // Unlike most cases, this binding's constructor takes an array of root views, so the one
        // view is wrapped in a single-element array. The same form is used for
        // layout_reward_short_video, layout_short_video_box and layout_task_center_float_box.
        // Moving any of them to the single-view form needs a matching constructor in that binding
        // class.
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
        if (!"layout/layout_reward_short_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_reward_short_video is invalid. Received: " + tag);
        }
        // Array form, as for layout_daily_withdraw_float_view: the view becomes a single-element
        // array.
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
        if (!"layout/layout_short_video_box_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_short_video_box is invalid. Received: " + tag);
        }
        // Array form again, unlike layout_short_video_box_api in the next case, which takes the
        // view directly.
        return new LayoutShortVideoBoxBindingImpl(component, new View[]{view});
      case 240:
        if (!"layout/layout_short_video_box_api_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_short_video_box_api is invalid. Received: " + tag);
        }
        // Takes the single view, although layout_short_video_box just above takes an array. The
        // constructor form is chosen per layout, not by name prefix.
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
        if (!"layout/layout_task_center_float_box_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_task_center_float_box is invalid. Received: " + tag);
        }
        // Array form, as for the other three layouts wrapped this way in this range.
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
        if (!"layout/layout_taskcenter_7day_sign_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_taskcenter_7day_sign is invalid. Received: " + tag);
        }
        return new LayoutTaskcenter7daySignBindingImpl(component, view);
      // Any id outside 201..250 lands here, whether it belongs to another range or is unknown. The
      // tag is never examined, so no exception is thrown for it.
      default:
        return null;
    }
  }
}
