package cn.callerio.news.model;

/**
 * A recent withdrawal shown in the marquee of the gold egg dialog.
 */
public class AcceptEggRewardUserItemModel {
    public String nickname;
    public String money;
}
