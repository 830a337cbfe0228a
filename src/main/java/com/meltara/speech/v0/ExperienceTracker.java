/*
 * Sends one experience_page_view event carrying the ad type, task type and page name as given.
 */
package com.meltara.speech.v0;

import java.util.HashMap;
import java.util.Map;

import report.EventTracker;

public final class ExperienceTracker {

    private ExperienceTracker() {
    }

    /** One view of an experience page, e.g. ("3", "2", "ad_page"). */
    public static void trackPage(String advertType, String taskType, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("advertType", advertType);
        params.put("taskType", taskType);
        params.put("page", page);
        EventTracker.track("experience_page_view", params);
    }
}
