/*
 * Non-cancelable two-button alert asking for storage access. Views are inflated and bound in the
 * constructor but attached only in onCreate. create fills them with fixed texts, wires confirm to
 * request WRITE_EXTERNAL_STORAGE and wires cancel to dismiss. Either button runs its
 * PermissionCallback when set and otherwise dismisses, then reports the click to Sensors Data
 * auto-track.
 */
package ex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.MicPermission;

public class PermissionDialog extends BaseDialog2 {
    public static final int REQUEST_NONE = 0;
    public PermissionCallback confirmCallback;
    public PermissionCallback cancelCallback;
    public ViewGroup rootView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView contentView;
    public TextView titleView;

    /**
     * Action for a button click; receives the dialog so it can close it.
     */
    public interface PermissionCallback {
        void accept(PermissionDialog dialog);
    }

    public static PermissionDialog create(Activity activity) {
        // Fixed title, tip, confirm label and cancel label, read back through the MicPermission
        // getters below.
        MicPermission permission = new MicPermission("相册授权", "授权后可实现您图片的取用与上传，快去授权上传截图拿奖励吧", "快去授权", "不授权，不要奖励");
        PermissionDialog dialog = new PermissionDialog(activity);
        String title = permission.getTitle();
        if (dialog.titleView != null) {
            dialog.titleView.setText(title);
        }
        String tip = permission.getTip();
        if (dialog.contentView != null) {
            dialog.contentView.setText(tip);
        }
        String btn = permission.getBtn();
        if (dialog.confirmView != null) {
            dialog.confirmView.setText(btn);
        }
        String cancelBtn = permission.getCancelBtn();
        if (dialog.cancelView != null) {
            dialog.cancelView.setText(cancelBtn);
        }
        // Confirm requests the permission and closes; the answer reaches the activity's
        // onRequestPermissionsResult under request code 2.
        dialog.confirmCallback = d -> PermissionDialog.requestStoragePermission(activity, d);
        dialog.cancelCallback = d -> d.dismiss();
        return dialog;
    }

    /**
     * Request code 2 marks this request in the activity's result callback. The dialog is dismissed
     * right after asking, without waiting for the answer.
     */
    public static void requestStoragePermission(Activity activity, PermissionDialog d) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        d.dismiss();
    }

    public PermissionDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Inflated without a parent and kept in rootView, so views and listeners are bound before
        // onCreate makes it the content.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xlx_voice_dialog_alert, null);
        titleView = rootView.findViewById(R.id.xlx_voice_tv_title);
        contentView = rootView.findViewById(R.id.xlx_voice_tv_content);
        confirmView = rootView.findViewById(R.id.xlx_voice_tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionDialog dialog = PermissionDialog.this;
                PermissionCallback callback = dialog.confirmCallback;
                // A null callback falls back to dismissing, so the button always closes something.
                if (callback != null) {
                    callback.accept(dialog);
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cancelView = rootView.findViewById(R.id.xlx_voice_tv_cancel);
        // The underline is ORed into the existing paint flags, keeping the others, with
        // anti-aliasing on.
        cancelView.getPaint().setAntiAlias(true);
        cancelView.getPaint().setFlags(cancelView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionDialog dialog = PermissionDialog.this;
                PermissionCallback callback = dialog.cancelCallback;
                if (callback != null) {
                    callback.accept(dialog);
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content is attached here, on first show, not in the constructor.
        setContentView(rootView);
    }
}
