/*
 * Builds a fresh map of common request fields: the SDK version, device brand, model and OS
 * release, debug settings from the ad manager's config, the current time, the plaintext flag and a
 * resource id. Extending LinkedHashMap keeps the fields in the order they were put.
 */
package com.meltara.speech.net;

import android.os.Build;
import android.text.TextUtils;

import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.constant.SDKConstant;
import com.meltara.speech.voicereadsdk.constant.VoiceConstant;

import voice.ad.VoiceAdManager;

import java.util.LinkedHashMap;

public class CommonParams extends LinkedHashMap<String, Object> {

    public static ParamsHolder buildCommonParams() {
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        VoiceConfig voiceConfig = manager.config;

        ParamsHolder paramsHolder = new ParamsHolder();

        paramsHolder.request.put("appVersion",SDKConstant.SDK_VERSION_NAME);

        paramsHolder.request.put("versionCode",SDKConstant.SDK_VERSION_CODE);

        String phoneName = Build.BRAND + " "
                + Build.MODEL;
        paramsHolder.request.put("phoneName",phoneName);

        paramsHolder.request.put("phoneBrand",Build.BRAND);

        paramsHolder.request.put("phoneVersion",Build.VERSION.RELEASE);

        // With no config set, both isDebug and debugAdvertType are 0.
        paramsHolder.request.put("isDebug",voiceConfig != null && voiceConfig.isDebug() ? 1 : 0);
        paramsHolder.request.put("debugAdvertType",voiceConfig != null ? voiceConfig.getDebugAdvertType() : 0);

        // The timestamp is taken at build time, so every call produces a new value.
        paramsHolder.request.put("timestamp",System.currentTimeMillis());

        paramsHolder.request.put("ming",VoiceConstant.needPlaintext);

        AdSlot adSlot = manager.adSlot;
        // resourceId is chosen in order: the ad slot's non-empty resource id, then the stored
        // key_app_resource_id if it is non-empty, then the stored key_app_id, which may itself be
        // empty.
        String appId;
        if (adSlot != null && !TextUtils.isEmpty(adSlot.getResourceId())) {
            appId = manager.adSlot.getResourceId();
        } else {
            if (!TextUtils.isEmpty(SpUtils.getPrefs().getString("key_app_resource_id",""))) {
                appId = SpUtils.getPrefs().getString("key_app_resource_id","");
            } else {
                appId = SpUtils.getPrefs().getString("key_app_id","");
            }
        }
        paramsHolder.request.put("resourceId",appId);

        return paramsHolder;
    }

    /**
     * Holds the map in its request field. Each buildCommonParams call makes a new holder, so a
     * caller can add fields without affecting other requests.
     */
    public static class ParamsHolder {

        public CommonParams request = new CommonParams();
    }
}
