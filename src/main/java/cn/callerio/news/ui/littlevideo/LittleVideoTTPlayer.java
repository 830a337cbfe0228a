/*
 * A FrameLayout that inflates a layout holding one VideoView, attaches a stack of overlay layers
 * to it on the first data load, binds a media source from either a LittleVideoBean or a raw URL,
 * and drives playback through a PlaybackController. initData has to run before start, because
 * start only binds the controller to the view while initData gives the view its source.
 * onActivityPause and onActivityResume share the isResumeVideo flag, so playback restarts on
 * resume only if the earlier pause asked for it.
 */
package cn.callerio.news.ui.littlevideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.callerio.news.R;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.model.LittleVideoBean;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.volc.vod.scenekit.VideoSettings;
import com.bytedance.volc.vod.scenekit.data.model.VideoItem;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LogLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PlayErrorLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PlayerConfigLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.SimpleProgressBarLayer;
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverLayer;
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverShadowLayer;
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoProgressBarLayer;

public class LittleVideoTTPlayer extends FrameLayout {

    public static String TAG = "LittleVideoTTPlayer";
    /**
     * Created here so every method can call it at once; setController can swap in a controller
     * from outside.
     */
    private PlaybackController mController = new PlaybackController();
    private LittleVideoBean mData;
    private SimpleProgressBarLayer progressBarLayer;
    VideoView videoView;
    /**
     * Guards initVideoView so the layers are attached at most once per view; adding them again
     * would stack duplicate overlays.
     */
    boolean isInitLayer = false;

    public LittleVideoTTPlayer(Context context) {
        this(context, null);
    }

    public LittleVideoTTPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittleVideoTTPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(getContext());
    }

    protected void init(Context context) {
        inflate(context, R.layout.little_video_tt_player_layout, this);
        videoView = findViewById(R.id.little_video_player);

    }

    /**
     * Returns early when the view was not found in the inflated layout or when the layers already
     * exist. Layers are added in this order, and the progress bar layer is kept in
     * progressBarLayer for getProgressBarLayer.
     */
    public void initVideoView() {
        if (videoView == null) {
            return;
        }
        if (isInitLayer) {
            YouthLogger.d(TAG, "isInitLayer:" + "true");
            return;
        }
        YouthLogger.d(TAG, "isInitLayer:" + "false");
        isInitLayer = true;

        VideoLayerHost layerHost = new VideoLayerHost(this.getContext());
        layerHost.addLayer(new ShortVideoCoverLayer());
        layerHost.addLayer(new ShortVideoCoverShadowLayer());
        layerHost.addLayer(new LoadingLayer());
        layerHost.addLayer(new PauseLayer());
        layerHost.addLayer(progressBarLayer = new ShortVideoProgressBarLayer());
        layerHost.addLayer(new PlayErrorLayer());

        // A failure while reading the debug setting is logged and only skips the log layer, so the
        // rest of the layer setup still completes.
        try {
            if (VideoSettings.booleanValue("debug_enable_log_layer")) {
                layerHost.addLayer(new LogLayer());
            }
        } catch (Exception e) {
            YouthLogger.e(TAG, e);
        }
        layerHost.addLayer(new PlayerConfigLayer());


        layerHost.attachToVideoView(videoView);
        videoView.setBackgroundColor(0xff151516);
        videoView.setDisplayMode(4);
        videoView.selectDisplayView(0);
        videoView.setPlayScene(1);
    }

    /**
     * Stays null until initVideoView has run.
     */
    public SimpleProgressBarLayer getProgressBarLayer() {
        return progressBarLayer;
    }

    /**
     * 初始化数据
     */
    public void initData(LittleVideoBean littleVideoBean) {
        // A null bean is ignored and the previous data is kept. The source is rebound only when
        // the view has none or when the item's vid differs from the bound media id; the same vid
        // leaves current playback untouched.
        if (littleVideoBean == null) {
            return;
        }
        mData = littleVideoBean;
        initVideoView();

        if (!TextUtils.isEmpty(mData.video_play_url)) {

            MediaSource mediaSource = videoView.getDataSource();
            VideoItem videoItem = littleVideoBean.getVideoItem();
            if (mediaSource == null) {
                videoView.bindDataSource(VideoItem.toMediaSource(videoItem, false));
            } else if (!TextUtils.equals(videoItem.getVid(), mediaSource.getMediaId())) {
                // Playback is stopped before rebinding so the old source does not keep playing
                // while the new one is attached.
                videoView.stopPlayback();
                videoView.bindDataSource(VideoItem.toMediaSource(videoItem, false));
            }
        }
    }

    /**
     * Uses the same rebinding rule as the bean overload, but the item is built from the URL and
     * title and mData is left unchanged, so later log lines still show the last bean's title.
     */
    public void initData(String videoUrl, String title) {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        initVideoView();

        if (!TextUtils.isEmpty(videoUrl)) {
            MediaSource mediaSource = videoView.getDataSource();
            VideoItem videoItem = VideoItem.createUrlItem(videoUrl, title);
            if (mediaSource == null) {
                videoView.bindDataSource(VideoItem.toMediaSource(videoItem, false));
            } else if (!TextUtils.equals(videoItem.getVid(), mediaSource.getMediaId())) {
                videoView.stopPlayback();
                videoView.bindDataSource(VideoItem.toMediaSource(videoItem, false));
            }
        }
    }

    /**
     * Covers three cases. An unbound controller is bound to this view and started. A controller
     * bound to another view is stopped there, rebound here and started. A controller already on
     * this view simply starts again.
     */
    public void start() {
        if (mController != null) {
            if (mController.videoView() == null) {
                if (videoView != null) {
                    mController.bind(videoView);
                    mController.startPlayback();
                }
            } else {
                if (videoView != null && videoView != mController.videoView()) {
                    mController.stopPlayback();
                    mController.bind(videoView);
                }
                mController.startPlayback();

            }
        }
        if (mData != null) {
            YouthLogger.d(TAG, "startPrepare " + mData.title);
        }
    }
    /**
     * Set by pauseVideo and read once by onActivityResume.
     */
    private boolean isResumeVideo = false;

    /**
     * resumeLater decides whether the next onActivityResume restarts playback.
     */
    public void pauseVideo(boolean resumeLater) {
        isResumeVideo = resumeLater;
        mController.pausePlayback();
        if (mData != null) {
            YouthLogger.d(TAG, "pauseVideo title:" + mData.title + " isResumeVideo:" + isResumeVideo);
        }
    }

    public void onActivityPause()
    {
        Player player=mController.player();
        // pauseVideo(true) runs only when a player exists and is preparing, prepared or playing;
        // otherwise isResumeVideo keeps its earlier value.
        if (player != null&&(player.isPrepared() || player.isPreparing()|| player.isPlaying()))
        {
            if (mData != null) {
                YouthLogger.d(TAG, "onActivityPause title:" + mData.title );
            }
            pauseVideo(true );
        }

    }

    public void onActivityResume() {
        if (mData != null) {
            YouthLogger.d(TAG, "onActivityResume " + isResumeVideo  + "   title:" + mData.title);
        }

        // The flag is cleared before start, so a second resume with no pause in between does not
        // restart playback. Otherwise the controller is paused to keep the video still.
        if (isResumeVideo) {
            isResumeVideo = false;
            start();
        } else {
            mController.pausePlayback();
        }
    }


    /**
     * Pauses without touching isResumeVideo. Any exception from the controller is printed rather
     * than thrown.
     */
    public void forcePauseVideo() {
        try {
            mController.pausePlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the controller used by start and the pause methods; the next start rebinds it to
     * this view if it is bound to another one.
     */
    public void setController(PlaybackController controller) {
        mController = controller;
    }
    
}
