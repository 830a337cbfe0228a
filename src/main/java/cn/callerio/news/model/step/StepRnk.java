/*
 * Carries the reader's rank and steps, plus ranked entries that each have a nickname, an avatar
 * and steps.
 */
package cn.callerio.news.model.step;

import java.util.ArrayList;
import java.util.List;

/**
 * Step ranking of the day.
 */
public class StepRnk {
    public int my_rank;
    public int my_step;
    /**
     * Starts empty rather than null.
     */
    public List<Item> list = new ArrayList<>();

    public static class Item {
        public String nickname;
        public String avatar;
        public int step;
    }
}
