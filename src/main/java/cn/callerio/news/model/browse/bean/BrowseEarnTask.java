package cn.callerio.news.model.browse.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The browse-earn tasks of today: pages to browse for a reward.
 */
public class BrowseEarnTask {
    public String title;
    /** Tasks finished today and the daily number. */
    public int complete_num;
    public int total_num;
    public List<Item> list = new ArrayList<>();

    /** The first task not done yet, or null. */
    public Item nextTask() {
        if (list == null) return null;
        for (Item item : list) {
            if (item != null && item.status == 0) return item;
        }
        return null;
    }

    public static class Item {
        public String task_id;
        public String title;
        public String score;
        /** 0 to do, 1 done. */
        public int status;
    }
}
