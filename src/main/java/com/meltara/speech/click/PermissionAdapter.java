/*
 * List adapter that binds each item to a row of the given layout, putting the permission's name
 * and description into the row's two text views.
 */
package com.meltara.speech.click;

import com.meltara.speech.adapter.BaseListAdapter;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.AppPermission;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppPermissionActivity;

public class PermissionAdapter extends BaseListAdapter {

    public PermissionAdapter(SpeechVoiceAppPermissionActivity mContext, int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseListAdapter.ViewHolder helper, Object item) {
        // Items are cast directly, so the list must hold only AppPermission objects; any other
        // type throws ClassCastException.
        AppPermission permission = (AppPermission) item;
        helper.setText(R.id.xlx_voice_tv_permission_name, permission.name)
                .setText(R.id.xlx_voice_tv_permission_introduce, permission.desc);
    }
}
