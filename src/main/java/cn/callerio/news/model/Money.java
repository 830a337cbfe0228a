/*
 * Withdraw page data: amount options, user and payment channel info, a dialog, a banner and the ad
 * entry shown when score is short.
 */
package cn.callerio.news.model;

import java.util.List;

public class Money {

    public List<MoneyItem> config;
    public MoneyUser user;
    public MoneyDialog alipay_dialog;
    public MoneyPay alipay;
    public int is_withdraw;
    public MoneyPay wechat;
    public MoneyBanner banner;

    /**
     * score不足时的广告入口
     */
    public ActiveInfo score_jump_conf;

    public boolean isFirstWithdrawal() {
        return 0 == is_withdraw;
    }

    /**
     * Returns "" rather than null when no WeChat channel is present.
     */
    public String getWechatName(){
        return null != wechat ? wechat.getName() : "";
    }
}
