/*
 * Asks the server for a video page's config for one ad. load sends the ad's logId and tagId
 * through the client's buildParams and hands the answer to a PageConfigCallback built with this
 * controller. pageHost and pageConfig are kept on the controller so that callback can reach them.
 */
package com.meltara.speech.click;

import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.HashMap;
import java.util.Map;

import gb.VideoPageHost;
import report.AdApiClient;

/**
 * Loads the texts of a video page for its ad.
 */
public class PageController {

    public final VideoPageHost pageHost;
    /**
     * Starts null; this class never assigns it.
     */
    public PageConfig pageConfig;

    public PageController(VideoPageHost pageHost) {
        this.pageHost = pageHost;
    }

    public void load(SingleAdDetailResult ad) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", ad.logId);
        params.put("tagId", ad.tagId);
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        client.service.pageConfig(client.buildParams(params)).enqueue(new PageConfigCallback(this));
    }
}
