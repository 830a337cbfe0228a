package cn.callerio.news;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.databinding.FrameLayoutBindingImpl;
import cn.callerio.news.databinding.LayoutDailyWithdrawFloatViewBindingImpl;
import cn.callerio.news.databinding.LayoutRewardShortVideoBindingImpl;
import cn.callerio.news.databinding.LayoutShortVideoBoxBindingImpl;
import cn.callerio.news.databinding.LayoutTaskCenterFloatBoxBindingImpl;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a localized id from 1 to 294. The capacity of 294 matches the
   * highest localized id handled below. Ids 1 to 50 go to helper 0, 51 to 100 to helper 1, and so
   * on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(294);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A layout id this mapper does not
    // know therefore reads as 0, and localized ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id that is not positive falls through to the final return null. A null result means this
    // mapper has no binding for that layout.
    if(localizedLayoutId > 0) {
      // Every match below compares this tag against a fixed "layout/<name>_0" string. A view
      // without a tag cannot be matched, so it fails loudly here rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 localized layout ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 5) {
        return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    // Also reached if the block index is above 5, since no helper exists for that range.
    return null;
  }

  /**
   * Handles localized ids 251 to 294 only, the sixth block of 50. The block's range runs to 300,
   * but no case exists above 294.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        case  251: {
          // The tag must equal this exact string. A view reaching this id with any other tag
          // throws instead of returning null, so a mismatched tag is never silently ignored. A tag
          // that is not a String never equals it.
          if ("layout/little_video_fragment_0".equals(tag)) {
            return new LittleVideoFragmentBindingImpl(component, view);
          }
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
          if ("layout/money_item_0".equals(tag)) {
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
          if ("layout/simple_bind_phone1_activity_0".equals(tag)) {
            return new SimpleBindPhone1ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_bind_phone1_activity is invalid. Received: " + tag);
        }
        case  277: {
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
          if ("layout/title_bar_binding_0".equals(tag)) {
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
          if ("layout/view_task_center_withdarw_hint_0".equals(tag)) {
            return new ViewTaskCenterWithdarwHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_task_center_withdarw_hint is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/view_timer_com_task_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root view is wrapped in
            // a one-element array. The same class is also built from a caller-supplied array in
            // the View[] overload below, under the same id 291.
            return new ViewTimerComTaskBindingImpl(component, new View[]{view});
          }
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
          if ("layout/with_darw_red_packet_item_view_0".equals(tag)) {
            return new WithDarwRedPacketItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for with_darw_red_packet_item_view is invalid. Received: " + tag);
        }
    }
    // Reached only for ids in this block that have no case, 295 to 300.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejects a null or empty array before views[0] is read below, so neither input can raise an
    // exception here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Tags on the remaining views in the array play
      // no part in choosing the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these six layouts accept an array of root views: ids 193, 231, 234, 239, 243 and 291.
      // Any other known id returns null from this overload, even though the single-view overload
      // may handle it.
      switch(localizedLayoutId) {
        case  193: {
          if ("layout/frame_layout_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, views);
          }
          // As in the single-view path, a wrong tag on the first view throws rather than returning
          // null.
          throw new IllegalArgumentException("The tag for frame_layout is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/layout_daily_withdraw_float_view_0".equals(tag)) {
            return new LayoutDailyWithdrawFloatViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_daily_withdraw_float_view is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/layout_reward_short_video_0".equals(tag)) {
            return new LayoutRewardShortVideoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_reward_short_video is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/layout_short_video_box_0".equals(tag)) {
            return new LayoutShortVideoBoxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_short_video_box is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/layout_task_center_float_box_0".equals(tag)) {
            return new LayoutTaskCenterFloatBoxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_task_center_float_box is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/view_timer_com_task_0".equals(tag)) {
            return new ViewTimerComTaskBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_timer_com_task is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag. Callers get one "no layout"
    // answer for both cases.
    if (tag == null) {
      return 0;
    }
    // The map returns null for a tag it does not hold. The ternary turns that into 0 before
    // unboxing, so an unknown tag never throws NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is. An id with no entry yields null, and nothing here
    // substitutes a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below. They are added in this order,
    // base adapters first, then com.chad.library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps layout tag strings to layout ids for getLayoutId. The capacity of 294 matches the number
   * of localized layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(294);
  }
}
