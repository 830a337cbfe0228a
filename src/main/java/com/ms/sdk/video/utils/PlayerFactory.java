/*
 * Picks a VideoPlayer by SDK type. Type 2 tries to instantiate the class named dp.c by reflection.
 * Any failure there, or any other type, falls back to DefaultPlayerFactory.
 */
package com.ms.sdk.video.utils;

import com.ms.sdk.vplayer.VideoPlayer;

import dq.DefaultPlayerFactory;

/**
 * 通用的播放器生成方式
 */
public final class PlayerFactory {
    public static VideoPlayer createPlayer(int videoSdkType){
        if (videoSdkType == 2){
            // optional player implementation, loaded by reflection when present
            try {
                return (VideoPlayer) Class.forName("dp.c").newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return DefaultPlayerFactory.create();
    }
}
