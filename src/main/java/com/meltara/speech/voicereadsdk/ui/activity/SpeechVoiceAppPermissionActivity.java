/*
 * Builds a white column in code: a back row titled 权限信息, a RecyclerView of the app's permissions
 * through PermissionAdapter, and a download button whose click goes to AppPermissionClickListener.
 * The hideTitle and showDownload extras from start toggle the row and the button. Both default to
 * false, so without extras the title shows and the button does not.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.click.AppPermissionClickListener;
import com.meltara.speech.click.BackClickListener;
import com.meltara.speech.click.PermissionAdapter;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * The permissions the advertised app asks for; optionally without its title row, and with a
 * button that starts the download.
 */
public class SpeechVoiceAppPermissionActivity extends BaseActivity2 {

    public SingleAdDetailResult adDetail;

    public static void start(Context context, SingleAdDetailResult ad, boolean hideTitle, boolean showDownload) {
        Intent intent = new Intent(context, SpeechVoiceAppPermissionActivity.class);
        intent.putExtra("data", ad);
        intent.putExtra("hideTitle", hideTitle);
        intent.putExtra("showDownload", showDownload);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        TextView back = UiBuilder.text(this, "‹  权限信息", 17, Color.parseColor("#333333"));
        int padding = UiBuilder.dp(this, 16);
        // The top padding doubles the side padding: 16dp on the sides, 32dp on top.
        back.setPadding(padding, padding * 2, padding, padding);
        back.setOnClickListener(new BackClickListener(this));
        back.setVisibility(getIntent().getBooleanExtra("hideTitle", false) ? View.GONE : View.VISIBLE);
        column.addView(back);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        PermissionAdapter adapter = new PermissionAdapter(this, R.layout.xlx_voice_item_app_permission);
        list.setAdapter(adapter);
        // Without app info setData is never called, so the list shows only what the adapter starts
        // with.
        if (adDetail.advertAppInfo != null) {
            adapter.setData(adDetail.advertAppInfo.permissionList);
        }
        // Height 0 with weight 1 gives the list all the space between the title and the button, so
        // a long list scrolls instead of pushing the button off screen.
        column.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Unlike the app card, an empty button text is kept here; only a null text falls back to
        // 立即下载.
        TextView download = UiBuilder.button(this, adDetail.advertAppInfo != null && adDetail.advertAppInfo.downloadButtonText != null
                ? adDetail.advertAppInfo.downloadButtonText : "立即下载");
        download.setOnClickListener(new AppPermissionClickListener(this));
        download.setVisibility(getIntent().getBooleanExtra("showDownload", false) ? View.VISIBLE : View.GONE);
        // The button has a fixed 48dp height and 16dp margins on every side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiBuilder.dp(this, 48));
        params.setMargins(padding, padding, padding, padding);
        column.addView(download, params);
        setContentView(column);
    }
}
