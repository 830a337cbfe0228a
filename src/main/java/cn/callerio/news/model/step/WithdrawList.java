package cn.callerio.news.model.step;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent withdrawals shown as a scrolling list.
 */
public class WithdrawList {
    public List<Item> list = new ArrayList<>();

    public static class Item {
        public String nickname;
        public String avatar;
        public String money;
    }
}
