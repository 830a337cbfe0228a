package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * Packages the server asks to offer again for install; the server sends [] when there are none.
 */
public class RetryInstallResult {

    public List<String> packageNames = new ArrayList<>();
}
