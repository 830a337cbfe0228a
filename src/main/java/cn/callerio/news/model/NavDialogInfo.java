package cn.callerio.news.model;

import cn.callerio.news.model.config.ShareConfig;
import cn.callerio.news.service.nav.NavInfo;

/**
 * A dialog the server asks for (for example after a share or from a "to_show_dialog" action).
 * dialog_style_type picks the dialog: 0 bottom, 1 sign now, 2 delayed sign, 3 come tomorrow,
 * 4 unlock, 5 income, 6 and 7 task unlock.
 */
public class NavDialogInfo {
    public int dialog_style_type;
    public String title;
    public String desc;
    /** Text next to the amount. */
    public String prompt;
    public String score;
    public String btnTitle;
    /** Where the dialog's button leads. */
    public NavInfo button;
    /** The new user dialog to show next, may be null. */
    public NavDialogInfo new_user;
    /** The share guide shown after a share, may be null. */
    public ShareGuide share_guide;

    public static class ShareGuide {
        public int is_show_share_conf;
        /** 1 the first guide style, else the second. */
        public int share_conf_type;
        public String beread_money;
        public ShareConfig share_conf;

        public int is_show_share_conf() {
            return is_show_share_conf;
        }
    }

    @Override
    public String toString() {
        return "NavDialogInfo{dialog_style_type=" + dialog_style_type + ", title='" + title + "', score='" + score + "'}";
    }
}
