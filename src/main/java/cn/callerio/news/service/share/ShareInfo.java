package cn.callerio.news.service.share;

import cn.callerio.news.model.Article;
import cn.callerio.news.model.share.ShareCallBack;

/**
 * What is shared (title, text, link, image) and where the share came from, for the report.
 * Read from the server's JSON as well as built for an article.
 */
public class ShareInfo {
    public String title;
    public String description;
    public String url;
    public String thumb;
    /** Share source kind: 4 article, 10 collected article, 41 invite. */
    public int from;
    /** Share type (0 link). */
    public int type;
    /** Where in the app the share was started, e.g. "article_detail_bottom". */
    public String source_code;
    /** The way chosen (wx, pyq, ...), for the report. */
    public String shareWayName;
    public String shareId;
    /** 1 when WeChat and moments shares go through the third way (system share). */
    public int third_way;
    public int third_way_pyq;
    /** The share reward configuration of the content (the detail config's share_conf). */
    public transient Object shareConfig;
    public transient Article article;
    public transient ShareCallBack callBack;

    public ShareInfo() {
    }

    public ShareInfo(Article article, String sourceCode, int type, int from, String shareWayName, ShareCallBack callBack) {
        this.article = article;
        this.source_code = sourceCode;
        this.type = type;
        this.from = from;
        this.shareWayName = shareWayName;
        this.callBack = callBack;
        if (article != null) {
            this.title = article.title;
            this.description = article.description;
            this.url = article.share_url;
            this.thumb = article.thumb;
            this.shareId = article.id;
        }
    }
}
