/*
 * Shows a screenshot task with the ad's content, an upload button and a close link that finishes
 * the whole activity stack. When the preference key_is_show_upload_picture_guide is true and the
 * ad has a voiceUrl, the flag is cleared, the button is hidden and a player plays the voice guide
 * with an UploadAudioListener attached; onAudioPlayEnd shows the button again. Picking runs
 * through the storage permission check, the system content picker and onActivityResult. upload
 * then reads the chosen image, Base64-encodes it and posts it with logId and tagId. On success the
 * reward is reported and every activity is finished; on error the server message is shown.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.click.UploadAudioListener;
import com.meltara.speech.net.ErrorInfo;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.PermissionUtils;
import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import ex.PermissionDialog;
import report.AdApiClient;
import voice.ad.VoiceAdManager;

/**
 * A screenshot task: do what the ad asks, then upload a screenshot as proof. The first time per
 * shown ad a voice guide explains it; the upload button comes up when it ends.
 */
public class SpeechVoiceUploadPictureActivity extends BaseActivity2 {

    /**
     * Request code for the picker; onActivityResult ignores results that come back under any other
     * code.
     */
    public static final int REQUEST_PICK = 3;

    public SingleAdDetailResult adDetail;
    public TextView uploadButton;
    public IVideoPlayer guidePlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" extra is required, since adContent, voiceUrl, logId and tagId are all read
        // from it.
        adDetail = getIntent().getParcelableExtra("data");
        LinearLayout column = UiBuilder.column(this);
        column.setBackgroundColor(Color.WHITE);
        int padding = UiBuilder.dp(this, 24);
        column.setPadding(padding, padding * 3, padding, padding);
        column.addView(UiBuilder.text(this, "上传截图领奖励", 20, Color.parseColor("#333333")));
        column.addView(UiBuilder.text(this, adDetail.adContent == null ? "" : adDetail.adContent, 15, Color.parseColor("#666666")),
                UiBuilder.wrap(UiBuilder.dp(this, 12)));
        uploadButton = UiBuilder.button(this, "上传截图");
        uploadButton.setOnClickListener(v -> pickPicture());
        column.addView(uploadButton, UiBuilder.wrap(UiBuilder.dp(this, 24)));
        TextView close = UiBuilder.text(this, "关闭", 14, Color.parseColor("#999999"));
        close.setOnClickListener(v -> ActivityStack.InstanceHolder.instance.finishAll());
        column.addView(close, UiBuilder.wrap(UiBuilder.dp(this, 16)));
        setContentView(column);

        // Defaults to false, so the guide plays only after something has set the flag to true.
        boolean showGuide = SpUtils.getPrefs().getBoolean("key_is_show_upload_picture_guide", false);
        if (showGuide && !TextUtils.isEmpty(adDetail.voiceUrl)) {
            // The flag is cleared before playback, so the guide plays once per time the flag is
            // set, even if the page is left mid-guide.
            SpUtils.getPrefs().edit().putBoolean("key_is_show_upload_picture_guide", false).apply();
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the button comes back.
            uploadButton.setVisibility(View.INVISIBLE);
            guidePlayer = VideoPlayerFactory.create(this);
            guidePlayer.setAudioListener(new UploadAudioListener(this));
            guidePlayer.setMediaUrl(adDetail.voiceUrl);
            guidePlayer.play();
        }
    }

    /** The voice guide ended: the upload can start. */
    public void onAudioPlayEnd() {
        uploadButton.setVisibility(View.VISIBLE);
    }

    public void pickPicture() {
        // Without storage permission, the dialog is shown and the pick stops here. It is retried
        // from onRequestPermissionsResult.
        if (!PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionDialog.create(this).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled, and the pick is retried only if the permission is now
        // held; a denial ends silently.
        if (requestCode == 2 && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickPicture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a null intent or an intent without a URI all do nothing.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    public void upload(Uri picture) {
        String encoded;
        // try-with-resources closes the stream. If the resolver returns a null stream, the loop is
        // skipped, no bytes are read and an empty payload is encoded.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies 8192 bytes at a time into memory until read returns -1 at the end of the
            // stream.
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // NO_WRAP keeps the encoded image on one line, without the line breaks every 76
            // characters that the default flag adds.
            encoded = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            ToastUtil.show("读取图片失败");
            return;
        }
        // The dialog is dismissed in both callbacks below.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("logId", adDetail.logId);
        params.put("tagId", adDetail.tagId);
        params.put("picture", encoded);
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        // The params map goes through buildParams before the request; the picture field carries
        // the Base64 text.
        client.service.uploadPicture(client.buildParams(params)).enqueue(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
                if (listener != null) {
                    // The reward is reported with the ad's logId and a count of 1.
                    listener.onRewardVerify(adDetail.logId, adDetail.icpmOne, 1, adDetail.isMultipleReward());
                }
                ToastUtil.show("上传成功，奖励已发放");
                // The whole ad flow closes once the reward is reported.
                ActivityStack.InstanceHolder.instance.finishAll();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                dismissDialog();
                // The page stays open, so the user can pick a picture again.
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // guidePlayer exists only when the guide played, and stopping it ends the audio together
        // with the page.
        if (guidePlayer != null) {
            guidePlayer.stop();
        }
    }
}
