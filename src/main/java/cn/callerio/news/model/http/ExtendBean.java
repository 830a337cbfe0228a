package cn.callerio.news.model.http;

/**
 * Extra part of a reward dialog; for now the share button.
 */
public class ExtendBean {
    public String title;
    public String share_url;
    public String share_content;
    public HttpDialogRewardButtonInfo button;

    @Override
    public String toString() {
        return "ExtendBean{title='" + title + "', share_url='" + share_url + "'}";
    }
}
