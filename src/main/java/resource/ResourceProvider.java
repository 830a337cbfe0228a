package resource;

import com.meltara.speech.voicereadsdk.constant.SDKConstant;

/**
 * Addresses of the SDK's web pages.
 */
public final class ResourceProvider {

    private ResourceProvider() {
    }

    /** The web landing page of multiple-reward ads. */
    public static String get() {
        return SDKConstant.baseUrl() + "h5/landing/index.html";
    }
}
