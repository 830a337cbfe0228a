package cn.callerio.news.model;

import java.util.List;

import cn.callerio.news.service.nav.NavInfo;

/**
 * Goods card shown on a little video.
 */
public class AdItem {
    public String id;
    public String title;
    public String img;
    public String price;
    /** 2 shows the large card at once. */
    public int card_type;
    public CardLabel card_label = new CardLabel();
    public NavInfo jump_item = new NavInfo();
    public List<AdLabelItem> label_list;

    public static class CardLabel {
        public String title;
        public String desc;
        /** Seconds left of the offer. */
        public long expire_at;
    }
}
