/*
 * Stores the fetched page config on the PageController. When a page host exists and the config is
 * not null, it also copies the config into the host's page data. A null result still overwrites
 * the controller's own value.
 */
package com.meltara.speech.click;

import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;

public class PageConfigCallback extends ResultCallback {

    public final PageController owner;

    public PageConfigCallback(PageController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        PageConfig pageConfig = (PageConfig) data;
        owner.pageConfig = pageConfig;
        if (owner.pageHost != null && pageConfig != null) {
            owner.pageHost.pageData.pageConfig = pageConfig;
        }
    }
}
