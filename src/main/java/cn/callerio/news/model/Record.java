/*
 * Plain holder of one page of income entries and their total score.
 */
package cn.callerio.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of reading-income details.
 */
public class Record {
    public String total_score;
    /**
     * Starts empty rather than null.
     */
    public List<Item> list = new ArrayList<>();

    public static class Item {
        public String title;
        public String score;
        public long add_time;
    }
}
