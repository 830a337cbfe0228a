package cn.callerio.news.model.taskcenter;

/**
 * The "double this week's coins" promotion of the task center: once joined (is_double 1) the
 * coins of a day (day_score) are doubled (day_double_score).
 */
public class TaskPromotion {
    public int is_double;
    public String title;
    public String desc;
    public int day_score;
    public int day_double_score;

    /** True once the user joined, so the button leads to reading. */
    public boolean getCoinDouble() {
        return is_double == 1;
    }
}
