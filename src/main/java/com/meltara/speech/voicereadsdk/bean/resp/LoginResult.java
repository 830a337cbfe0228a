package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The SDK user's session on the ad server and the media's name and logo.
 */
public class LoginResult {

    private String token;
    private String trackId;
    private boolean newUser;
    private String resourceName;
    private String resourceLogo;

    public String getToken() { return token; }
    public String getTrackId() { return trackId; }
    public boolean isNewUser() { return newUser; }
    public String getResourceName() { return resourceName; }
    public String getResourceLogo() { return resourceLogo; }
}
