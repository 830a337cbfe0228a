package cn.callerio.news.model.config;

import java.util.List;

/**
 * A reason of the report menu, with its sub reasons.
 */
public class ReportItem {
    public int id;
    public String title;
    public String desc;
    public List<ReportItem> children;

    public ReportItem(int id, String title, String desc, List<ReportItem> children) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.children = children;
    }
}
