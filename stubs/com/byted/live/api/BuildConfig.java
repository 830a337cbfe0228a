// Stand-in for the Douyin live SDK's build config. It has no FOR_DOUYIN_SAAS flag, so
// LiveSdkWrapper leaves live init to the ad SDK's live plugin.
package com.byted.live.api;

public final class BuildConfig {
    private BuildConfig() {
    }
}
