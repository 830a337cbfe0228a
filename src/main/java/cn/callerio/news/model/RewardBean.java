package cn.callerio.news.model;

import cn.callerio.news.model.http.HttpDialogRewardButtonInfo;
import cn.callerio.news.model.taskcenter.WithdrawDialogParams;
import cn.callerio.news.service.nav.NavInfo;

public class RewardBean extends TimeConfig {
    /**
     * @param has_timer_reward        新版金蛋 1为开启 0为关闭
     * @param timer_reward            刷宝收益 null或{} 关闭 参数不为空 显示
     * @param max_littlevideo         0为正常，1为最大刷宝数
     * @param new_user                新手任务数据 null
     * @param withdraw_dialog         金蛋自定义
     * @param circle_jump             1跳转到圈子中
     * @param user_score_title        用户金币标题
     * @param user_score_str          用户金币
     * @param user_score_unit         用户金币的单位
     * @param max_article             当天文章阅读是否达到上限
     */

    public int has_timer_reward;
    public int max_littlevideo;
    public NavInfo jump;
    public String score_show = "1";
    public String red_packet = "";
    public String red_packet_str = "";
    public NavDialogInfo new_user;
    public WithDrawInfo withdraw_dialog;
    public int reward_timer_num = 0;
    public NavInfo circle_jump;

    public String user_score_title = "";
    public String user_score_str = "";
    public String user_score_unit = "";
    public int max_article = 0;
    public int max_video = 0;

    /**
     * Only exactly 1 counts as the daily article cap being reached. Any other value means not
     * reached.
     */
    public boolean isTodayArticleMax() {
        return 1 == max_article;
    }

    public boolean isTodayVideoMax() {
        return 1 == max_video;
    }

    /**
     * 以下参数用于 金币倍数、倍数倒计时
     */
    public AdDialog ad_dialog;

    public int is_double;
    public int double_left;
    public RewardGoldEgg timer_reward;

    public int timer_total;

    /**
     * 已领取次数
     */
    public int timer_num;

    /**
     * 是否还有金币倍数
     */
    public int continue_double;

    /**
     * Only is_double equal to 1 enables the doubled reward.
     */
    public boolean isDoubleReward() {
        return 1 == is_double;
    }


    /**
     * Inner non-static class, so each instance is bound to an enclosing RewardBean. min_ecpm 10
     * and times_limit 5 stay in effect unless overwritten.
     */
    public class AdDialog {
        public int min_ecpm = 10;
        public int times_limit = 5;
        public HttpDialogRewardButtonInfo button;
        public YouthMediaConfig youth_media_config;
    }

    /**
     * Also an inner class. Its defaults are 2 withdrawal cycles and a 5-day fallback interval.
     */
    public class WithDrawInfo {
        public int times_limit = 2;//提现周期数
        public int time_interval = 5;//兜底周期天数
        public WithdrawDialogParams param;
        public int first_withdraw;
        /**
         * 兜底剩余次数
         */
        public int remain_withdraw_time;
        public YouthMediaConfig youth_media_config;
    }
}
