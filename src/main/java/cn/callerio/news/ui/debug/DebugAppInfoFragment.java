/*
 * Debug screen that shows read-only app, build, OS and device identifier values. It reads its
 * title from the "title" argument in onCreate. It inflates a view binding in onCreateView. In
 * onViewCreated it fills each TextView by formatting a string resource with one value.
 */
package cn.callerio.news.ui.debug;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.TitleBarFragment;
import cn.callerio.news.basic.utils.YouthResUtils;
import cn.callerio.news.databinding.FragmentDebugAppInfoBinding;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.PackageUtils;

import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.umeng.commonsdk.utils.UMUtils;

public class DebugAppInfoFragment extends TitleBarFragment {

    /**
     * This stays null when there are no arguments or no "title" key, and setTitle then gets null.
     */
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
    }

    /**
     * This is assigned in onCreateView, which runs before onViewCreated, so the binding is ready
     * when the fields are filled.
     */
    private FragmentDebugAppInfoBinding binding;

    @Override
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDebugAppInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(title);
        // Each line passes a single value into a format string resource, so the labels live in
        // resources and only the values come from code.
        binding.tvUmengChannel.setText(YouthResUtils.INSTANCE.getString(R.string.umeng_channel_value, UMUtils.getChannel(MyApp.getAppContext())));
        binding.tvChannel.setText(YouthResUtils.INSTANCE.getString(R.string.channel_value, MyApp.getChannel()));
        binding.tvVersion.setText(YouthResUtils.INSTANCE.getString(R.string.app_version_value, PackageUtils.getAppVersoin()));
        // The inner version is formatted with the same app_version_value resource as the public
        // version above.
        binding.tvInnerVersion.setText(YouthResUtils.INSTANCE.getString(R.string.app_version_value, PackageUtils.getInnerVersion()));
        binding.tvVersionCode.setText(YouthResUtils.INSTANCE.getString(R.string.app_code_value, PackageUtils.getAppCode()));

        binding.tvOsVersion.setText(YouthResUtils.INSTANCE.getString(R.string.os_version_value, Build.DISPLAY));
        // SDK_INT is an int, so the os_api_value format has to accept a number, not only a string.
        binding.tvOsApi.setText(YouthResUtils.INSTANCE.getString(R.string.os_api_value, android.os.Build.VERSION.SDK_INT));
        binding.tvDeviceModel.setText(YouthResUtils.INSTANCE.getString(R.string.device_model_value, Build.MODEL));
        binding.tvDeviceBrand.setText(YouthResUtils.INSTANCE.getString(R.string.device_brand_value, Build.BRAND));

        // Device identifiers are read from static fields on DeviceInfoUtils. Those fields are read
        // as they stand at view creation, so the view does not refresh if they change later.
        binding.tvImei.setText(YouthResUtils.INSTANCE.getString(R.string.imei_value, DeviceInfoUtils.DEVICE_IMEI));
        binding.tvOaid.setText(YouthResUtils.INSTANCE.getString(R.string.oaid_value, DeviceInfoUtils.DEVICE_OAID));
        // These two values are read from preferences by numeric key.
        binding.tvIid.setText(YouthResUtils.INSTANCE.getString(R.string.iid_value, PrefernceUtils.getString(60)));
        binding.tvAndroidId.setText(YouthResUtils.INSTANCE.getString(R.string.android_id_value, DeviceInfoUtils.DEVICE_ANDROID_ID));
        binding.tvUuid.setText(YouthResUtils.INSTANCE.getString(R.string.uuid_value, PrefernceUtils.getString(59)));
    }
}
