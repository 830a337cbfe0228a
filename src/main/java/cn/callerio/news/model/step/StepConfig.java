package cn.callerio.news.model.step;

/**
 * Step exchange: today's steps, the coins per step unit and the exchange limit.
 */
public class StepConfig {
    public int today_step;
    public int exchange_step;
    public int max_step;
    public String score;
}
