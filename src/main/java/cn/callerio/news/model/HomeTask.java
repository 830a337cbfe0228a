/*
 * Home-page task entry that adds a score, a total score, an image and withdraw parameters to the
 * navigation fields it inherits.
 */
package cn.callerio.news.model;

import cn.callerio.news.basic.utils.YouthJsonUtils;
import cn.callerio.news.model.taskcenter.WithdrawParams;
import cn.callerio.news.service.nav.NavInfo;

/**
 * 首页任务入口
 */
public class HomeTask extends NavInfo {

    /**
     * total_score : 32
     * score : 1
     * img :
     */

    public String total_score;
    public String score;
    public String img;

    public WithdrawParams withdraw_params;

    @Override
    public String toString() {
        // Prints the whole object as JSON, inherited navigation fields included.
        return YouthJsonUtils.INSTANCE.toJson(this);
    }
}
