// Stand-in for the Pangle (CSJ) ad SDK: load type of a request.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD, PRELOAD, UNKNOWN }
