package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * One permission the advertised app asks for.
 */
public class AppPermission {

    public String name;
    public String desc;
}
