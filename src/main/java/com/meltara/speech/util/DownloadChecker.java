/*
 * Tracks apk save paths in two synchronized sets, one for running downloads and one for complete
 * ones. A start moves a path out of complete and into running, and a completion moves it back. A
 * failure only drops the path from running, so a failed path ends up in neither set. Both queries
 * are plain membership checks.
 */
package com.meltara.speech.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which apk files a page is downloading right now, and which are complete.
 */
public class DownloadChecker {

    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> complete = Collections.synchronizedSet(new HashSet<>());

    public void onStart(String savePath) {
        // The complete mark is removed first, so a path being downloaded again is not reported as
        // complete.
        complete.remove(savePath);
        running.add(savePath);
    }

    public void onComplete(String savePath) {
        running.remove(savePath);
        complete.add(savePath);
    }

    public void onFailed(String savePath) {
        // The path ends up in neither set, and both queries then return false.
        running.remove(savePath);
    }

    public boolean isDownloading(String savePath) {
        return running.contains(savePath);
    }

    public boolean isDownloadComplete(String savePath) {
        return complete.contains(savePath);
    }
}
