/*
 * Holds configurable prompt texts for article reading, sharing and ad download dialogs. get reads
 * them from the app's news content config and restores three default prompts whenever the
 * configured value is empty.
 */
package cn.callerio.news.model;

import android.text.TextUtils;

import cn.callerio.news.ui.splash.helper.AppConfigHelper;

public class ConfigExplainModel {
    /**
     * 字体设置描述
     */
    public String font_set_describe;
    /**
     * 文章阅读页推荐浮层，例如：
     * 您阅读这篇文章很久了，阅读其他文章可获得更多奖励哦！
     */
    public String article_prompt_stay = "您阅读这篇文章很久了，阅读其他文章可获得更多奖励哦！";
    /**
     * 文章阅读页推荐浮层，例如：
     * 喜欢这篇文章，转发给好友吧
     */
    public String article_prompt_share_cancel = "喜欢这篇文章，转发给好友吧";
    /**
     * 发送短信的描述
     */
    public String send_sms_desc;
    /**
     * 分享文章到微信朋友圈和分享成功的文案说明 。
     */
    public String share_article_pyq_success;
    /**
     * 微信群分享成功
     */
    public String share_article_success;
    /**
     * 分享文章次数
     */
    public String share_the_number_of_times;
    /**
     * 未登录时文章阅读页的提示文案
     */
    public String article_prompt_not_login = "您还未登录哟，登录后阅读文章可获得青豆收益！还有更多任务赚取青豆机会哦！";
    /**
     * 分享文章间隔次数
     */
    public String share_the_number_of_interval;
    /**
     * 分享文章次数文案说明。
     */
    public String share_the_number_of_article_times;
    /**
     * 广告下载弹窗文案
     */
    public String ad_download_prompt ;
    /**
     * Returns the configured instance, with empty not-logged-in, long-stay and share-cancel
     * prompts replaced by their defaults; if reading fails or yields null, a new instance carrying
     * the field defaults is returned instead, so callers never receive null.
     */
    public static ConfigExplainModel get(){
        ConfigExplainModel explain = null;
        try {
            explain = AppConfigHelper.getNewsContentConfig().getExplain();
            if (explain != null){
                if (TextUtils.isEmpty(explain.article_prompt_not_login)){
                    explain.article_prompt_not_login = "您还未登录哟，登录后阅读文章可获得青豆收益！还有更多任务赚取青豆机会哦！";
                }

                if (TextUtils.isEmpty(explain.article_prompt_stay)){
                    explain.article_prompt_stay = "您阅读这篇文章很久了，阅读其他文章可获得更多奖励哦！";
                }

                if (TextUtils.isEmpty(explain.article_prompt_share_cancel)){
                    explain.article_prompt_share_cancel = "喜欢这篇文章，转发给好友吧";
                }
            }
        }catch (Exception e){
            // The exception is only printed, so a failing config lookup falls through to the
            // default instance.
            e.printStackTrace();
        }

        if (explain == null){
            explain = new ConfigExplainModel();
        }

        return explain;
    }
}
