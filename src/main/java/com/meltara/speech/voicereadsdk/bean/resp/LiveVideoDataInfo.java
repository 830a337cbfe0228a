package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room recording: its video, the seconds to watch for the reward and its chat messages.
 */
public class LiveVideoDataInfo {

    public String videoUrl;
    public String title;
    public int rewardSeconds;
    public List<ImListDTO> imList = new ArrayList<>();

    public static class ImListDTO {
        public String nickname;
        public String content;
    }
}
