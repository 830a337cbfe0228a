/*
 * Non-cancelable dialog, built fully in its constructor, that shows an ad's name, text and icon
 * from a SingleAdDetailResult, with two buttons whose labels come from the ad's landingBackShow. A
 * page-view event is logged when the dialog is created on first show. The confirm button may start
 * a download through the DownloadStateManager. The quit button logs an event, dismisses and then
 * calls ActivityStack's finishAll.
 */
package ex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import report.EventTracker;

import java.util.Collections;

public class DownloadRetainDialog extends BaseDialog2 {

    public final SingleAdDetailResult adDetail;
    public ViewGroup rootView;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView contentView;
    public ImageView adIconView;

    public DownloadRetainDialog(Context context, DownloadStateManager downloadStateManager, SingleAdDetailResult adDetail) {
        super(context, R.style.xlx_voice_dialog);
        this.adDetail = adDetail;
        // Neither back nor an outside tap closes it, so the user must pick one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xlx_voice_dialog_download_hint, null);
        setContentView(rootView);

        titleView = rootView.findViewById(R.id.xlx_voice_tv_title);
        contentView = rootView.findViewById(R.id.xlx_voice_tv_content);
        confirmButton = rootView.findViewById(R.id.xlx_voice_tv_confirm);
        cancelButton = rootView.findViewById(R.id.xlx_voice_tv_cancel);
        adIconView = rootView.findViewById(R.id.xlx_voice_detail_ad_icon);

        titleView.setText(adDetail.adName);
        contentView.setText(adDetail.adContent);
        // landingBackShow must be non-null here, or construction throws a NullPointerException.
        confirmButton.setText(adDetail.landingBackShow.downloadText);
        ImageLoader.getInstance().loadImage(context, adDetail.iconUrl, adIconView);

        confirmButton.setOnClickListener(view -> onDownloadClick(adDetail, downloadStateManager, view));
        cancelButton.setText(adDetail.landingBackShow.exitText);
        cancelButton.setOnClickListener(view -> onQuitClick(adDetail, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, which runs when the dialog is first shown, not at construction.
        EventTracker.track("downloadretain_page_view", Collections.singletonMap("adId", adDetail.adId));
    }

    private void onDownloadClick(SingleAdDetailResult adDetail, DownloadStateManager downloadStateManager, View view) {
        // A download starts only when downloadMethod differs from "1"; with "1" the click just
        // closes the dialog. A null downloadMethod throws here.
        if (!adDetail.downloadMethod.equals("1")) {
            downloadStateManager.startDownload(adDetail, "downloadretain_download_click");
        }
        dismiss();
        // The click is reported to Sensors Data auto-track after the dialog is already dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onQuitClick(SingleAdDetailResult adDetail, View view) {
        EventTracker.track("downloadretain_quit_click", Collections.singletonMap("adId", adDetail.adId));
        dismiss();
        // Runs after this dialog closes, so quitting ends more than the dialog itself.
        ActivityStack.InstanceHolder.instance.finishAll();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
