// Stand-in for the Kuaishou (KS) ad SDK: hands out the local ad loader.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {}

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
