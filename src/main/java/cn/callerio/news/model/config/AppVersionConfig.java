/*
 * Holds the server config as public fields, read directly or through getters named after the
 * fields, such as getWithdraw_index for withdraw_index. Only isPromoteUser turns a flag into a
 * boolean; every other getter returns the raw field, so callers make their own comparisons.
 * TaskCenterPopup groups the task center popup settings and AppWidgetCard the widget settings.
 * app_widget_card starts as a new AppWidgetCard, so it is non-null unless something assigns null.
 */
package cn.callerio.news.model.config;

import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.ui.redwithdraw.manager.AlipayDownloadData;

/**
 * The app config of the server (v15/config/info.json): switches and texts used across the app.
 * Flags are ints where 1 means on.
 */
public class AppVersionConfig {
    public String user_id;
    /** Register time of the user, in seconds. */
    public long register_time;
    public int is_today_reg;
    public int is_promote_user;
    public int is_gray_style;
    /**
     * Starts at 1, unlike the int flags around it, which start at 0 until overwritten.
     */
    public int normal_version = 1;
    public int clear_cache_switch;
    public int forbid_my_page_screenshot;
    public String oaid_pem_file;

    /** Splash ad load timeout in ms; 0 or -1 for the default. */
    public long ad_splash_load_timeout = -1L;

    public int has_timer_reward;
    public int enable_short_video_score_timer;
    public float small_video_auto_click_min_ecpm;
    /** Seconds between two automatic clicks. */
    public long small_video_auto_click_time_interval = 30;
    public int small_video_source;
    public NavInfo circle_jump;

    public int task_box_reward_use_ecpm;
    public TaskCenterPopup task_center_popup;
    /**
     * Defaults to 3 and works together with task_account_change_interval and
     * task_account_change_min_ecpm below.
     */
    public int task_account_change_count = 3;
    /** Seconds between two account-change prompts. */
    public long task_account_change_interval = 60;
    public float task_account_change_min_ecpm;
    public int new_user_read_exp;
    /**
     * Defaults to 100 when nothing overwrites it.
     */
    public int share_video_guide_score = 100;
    public int auto_share_guide_num;
    public int packet_auto_jump;

    public String login_guide_text;
    public String login_guide_profit;
    public int auto_jump_task_center;
    public int show_novice_redpacket;
    public int novice_redpacket_count;

    public String withdraw_audio_url;
    public String rule_notice;
    public String self_record;
    public String withdraw_success_record;
    public String service_guide_url;
    public int withdraw_index;
    public String withdraw_gongmao_id;
    public AlipayDownloadData alipay_config;

    public int user_live_config;
    public int getui_live_config;

    public String baertt_url;
    public int baertt_send_flag;
    public SensorData sensor_data;

    public AppWidgetCard app_widget_card = new AppWidgetCard();

    /**
     * Despite the is_ name it returns the raw int, so callers compare it with 1 themselves.
     */
    public int is_today_reg() {
        return is_today_reg;
    }

    /**
     * Also returns the raw int rather than a boolean.
     */
    public int is_gray_style() {
        return is_gray_style;
    }

    /**
     * Only the value 1 counts, so 0, 2 and negative values all give false.
     */
    public boolean isPromoteUser() {
        return is_promote_user == 1;
    }

    public int getClear_cache_switch() {
        return clear_cache_switch;
    }

    public int getForbid_my_page_screenshot() {
        return forbid_my_page_screenshot;
    }

    public String getOaid_pem_file() {
        return oaid_pem_file;
    }

    public int getSmall_video_source() {
        return small_video_source;
    }

    public int getAuto_share_guide_num() {
        return auto_share_guide_num;
    }

    public String getLogin_guide_text() {
        return login_guide_text;
    }

    public String getLogin_guide_profit() {
        return login_guide_profit;
    }

    public int getAuto_jump_task_center() {
        return auto_jump_task_center;
    }

    public int getShow_novice_redpacket() {
        return show_novice_redpacket;
    }

    public int getNovice_redpacket_count() {
        return novice_redpacket_count;
    }

    public int getWithdraw_index() {
        return withdraw_index;
    }

    public String getWithdraw_gongmao_id() {
        return withdraw_gongmao_id;
    }

    public int getUser_live_config() {
        return user_live_config;
    }

    public String getBaertt_url() {
        return baertt_url;
    }

    public int getBaertt_send_flag() {
        return baertt_send_flag;
    }

    public SensorData getSensor_data() {
        return sensor_data;
    }

    public AppWidgetCard getApp_widget_card() {
        return app_widget_card;
    }

    /** The "hot share" popup of the task center. */
    public static class TaskCenterPopup {
        public int is_show;
        public NavInfo jump_params;
    }

    /** The home screen widget: refresh intervals (ms) and the add prompt. */
    public static class AppWidgetCard {
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
         */
        public long refresh_interval = 30 * 60 * 1000L;
        /**
         * 10 * 60 * 1000 = 600,000 ms, which is 10 minutes.
         */
        public long refresh_interval_bright_screen = 10 * 60 * 1000L;
        public int enable_auto_add;
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
         */
        public long try_add_interval = 24 * 60 * 60 * 1000L;
        /**
         * 5,000 ms, which is 5 seconds.
         */
        public long home_try_add_delay = 5000L;

        public long getHome_try_add_delay() {
            return home_try_add_delay;
        }
    }
}
