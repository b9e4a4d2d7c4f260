/*
 * Shows a read-only screen of device facts: maker, model, HarmonyOS or Android with its version,
 * ROM version, external storage total and free, RAM, CPU hardware and screen size. initToolbar
 * calls initView, which looks up every TextView and fills it in one pass, and then sets the title;
 * initEventAndData does nothing. The back icon is the only view given a click listener, so any
 * click closes the screen.
 */
package cn.misatix.app.general.module.mvp.deviceinfo;

import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.RomUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zalmevex.chat.recovery.DeviceInfo2;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SDCardUtils;

/**
 * 设备信息
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initView and null before it runs, so nothing may read them until initToolbar has
     * called initView.
     */
    public TextView tvTitle, tvBrand, tvModel, tvSystem, tvSystemVersion,tvCustomVersion, tvTotalStorage
            , tvFreeStorage, tvRam, tvCpu, tvScreenSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_navigation_bar_center);
        tvBrand = findViewById(R.id.tv_pinpai);
        tvModel = findViewById(R.id.tv_xinghao);
        tvSystem = findViewById(R.id.tv_sjxt);
        tvSystemVersion = findViewById(R.id.tv_xtbb);
        tvCustomVersion = findViewById(R.id.tv_cjxtbb);
        tvTotalStorage = findViewById(R.id.tv_zrl);
        tvFreeStorage = findViewById(R.id.tv_syrl);
        tvRam = findViewById(R.id.tv_ramrl);
        tvCpu = findViewById(R.id.tv_cpuxh);
        tvScreenSize = findViewById(R.id.tv_sbcc);

        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);


        tvBrand.setText(DeviceUtils.getManufacturer());
        tvModel.setText(DeviceUtils.getModel());
        tvSystem.setText(DeviceInfo2.isHarmonyOs() ? "鸿蒙": "android");
        // On HarmonyOS this shows the Harmony version string, otherwise the Android SDK version
        // name, matching the system label set on the line above.
        tvSystemVersion.setText(DeviceInfo2.isHarmonyOs() ? DeviceInfo2.getHarmonyVersion() : DeviceUtils.getSDKVersionName());
        tvCustomVersion.setText(RomUtils.getRomInfo().getVersion());
        // Storage values go through ConvertUtils, while RAM and CPU are shown as the strings
        // returned.
        tvTotalStorage.setText(ConvertUtils.byte2FitMemorySize(SDCardUtils.getExternalTotalSize()));
        tvFreeStorage.setText(ConvertUtils.byte2FitMemorySize(SDCardUtils.getExternalAvailableSize()));
        tvRam.setText(DeviceInfo2.getTotalMemory());
        tvCpu.setText(DeviceInfo2.getCpuHardware());
        // Width and height are joined with "*", so a width of 1080 and a height of 2340 show as
        // "1080*2340".
        tvScreenSize.setText(ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight());

    }

    @Override
    public void inject() {
        // A plain BasePresenter is enough because this screen calls no presenter methods; a
        // presenter that is already set is kept.
        if (mPresenter == null)
            mPresenter = new BasePresenter<>();
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        // initView has to run before the title is set because it is what assigns tvTitle; swapping
        // these lines would dereference null.
        initView();
        tvTitle.setText("设备信息");
        changStatusDark(true);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
