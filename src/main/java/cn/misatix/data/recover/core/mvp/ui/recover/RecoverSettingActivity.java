/*
 * Scan settings screen that binds its views, restores each saved scan option into them and writes
 * every change straight back through SPSetConfigUtil. The gallery switches store 1 or 0. The
 * minimum picture size is stored as typed and also pushed to ImageScanDataDao in bytes. Each
 * format row opens a menu dialog whose pick is both shown and saved. Listeners are attached before
 * saved values are restored, so restoring can itself fire them and write the same values back.
 */
package cn.misatix.data.recover.core.mvp.ui.recover;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PathConstants;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifySetConfigUtil;
import cn.misatix.data.http.core.utils.sp.SPSetConfigUtil;
import cn.misatix.data.recover.core.recover.dao.ImageScanDataDao;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class RecoverSettingActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public RelativeLayout navBarLayout;
    public Switch picSwitch;
    public TextView picSizeText,picFormatText;

    public Switch videoSwitch;
    public TextView videoFormatText;

    public TextView audioFormatText;
    public TextView docFormatText;

    public EditText picSizeEdit;

    @Override
    public void inject() {

    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_setting;
    }

    @Override
    public void initToolbar() {
        // initView must run before the title is set, because titleText is only found there.
        changStatusDark(true);
        initView();
        titleText.setText("扫描设置");
    }
    private void initView() {
        titleText = findViewById(R.id.tv_navigation_bar_center);
        navBarLayout = findViewById(R.id.rl_navigation_bar);
        picSwitch = findViewById(R.id.sw_pic);
        picSizeText = findViewById(R.id.tv_pic_size);
        picFormatText = findViewById(R.id.tv_pic_format);
        videoSwitch = findViewById(R.id.sw_video);
        videoFormatText = findViewById(R.id.tv_video_format);
        audioFormatText = findViewById(R.id.tv_audio_format);
        docFormatText = findViewById(R.id.tv_doc_format);
        picSizeEdit = findViewById(R.id.et_pic_size);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_pic_size).setOnClickListener(this);
        findViewById(R.id.ll_pic_format).setOnClickListener(this);
        findViewById(R.id.ll_video_format).setOnClickListener(this);
        findViewById(R.id.ll_audio_format).setOnClickListener(this);
        findViewById(R.id.ll_doc_format).setOnClickListener(this);
        // Attached before setChecked below, so restoring a checked state fires this listener and
        // rewrites the same value.
        picSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPSetConfigUtil.set("scanner_pic_gallery",isChecked ? 1 :0);
        });
        // Any non-zero stored value counts as on.
        picSwitch.setChecked(SimplifySetConfigUtil.getScanerPicGalley() != 0 ? true : false);
        picSizeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Empty or non-numeric text throws here, and the catch resets both the scan
                    // filter and the stored value to 0.
                    long length = Long.valueOf(charSequence.toString());
                    // The field is in kilobytes and the DAO receives bytes: typing 500 sets a
                    // minimum of 512000, while 500 is what gets stored.
                    ImageScanDataDao.createInstance(getApplication()).setMinFileSize(length * 1024);
                    SPSetConfigUtil.set("scanner_pic_min_size",length);
                }catch (Exception e){
                    ImageScanDataDao.createInstance(getApplication()).setMinFileSize(0L);
                    SPSetConfigUtil.set("scanner_pic_min_size",0L);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher is already attached, so this restore also reapplies the saved size to
        // ImageScanDataDao.
        picSizeEdit.setText(SimplifySetConfigUtil.getScanerPicMinSzie()+"");
        videoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPSetConfigUtil.set("scanner_video_gallery",isChecked ? 1 :0);
        });
        videoSwitch.setChecked(SimplifySetConfigUtil.getScanerVideoGalley() != 0 ? true : false);
        // Format labels show the stored choice strings; showFormatDialog later replaces the label
        // and the stored value together.
        picFormatText.setText(SimplifySetConfigUtil.getScanerPicForamt());
        videoFormatText.setText(SimplifySetConfigUtil.getScanerVideoForamt());
        audioFormatText.setText(SimplifySetConfigUtil.getScanerAudioForamt());
        docFormatText.setText(SimplifySetConfigUtil.getScanerDocForamt());
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_navigation_bar_left) {
            finish();
        }else if (view.getId() == R.id.ll_pic_size){

        }else if (view.getId() == R.id.ll_pic_format){
            // Each format row pairs its StoragePaths2 filter array with its own label and its own
            // store key.
            showFormatDialog(StoragePaths2.IMAGE_FILTERS,picFormatText,"scanner_pic_format");
        }else if (view.getId() == R.id.ll_video_format){
            showFormatDialog(StoragePaths2.VIDEO_FILTERS,videoFormatText,"scanner_video_format");
        }else if (view.getId() == R.id.ll_audio_format){
            showFormatDialog(StoragePaths2.AUDIO_FILTERS,audioFormatText,"scanner_audio_format");
        }else if (view.getId() == R.id.ll_doc_format){
            showFormatDialog(StoragePaths2.DOCUMENT_FILTERS,docFormatText,"scanner_doc_format");
        }
    }

    /**
     * Used for all four file types. Picking a row closes the dialog,
     * shows the choice and saves that string under key, replacing any earlier choice.
     */
    private void showFormatDialog(String[] formats,TextView textView,String key) {
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(formats, (dialog, which) -> {
                    dialog.dismiss();
                    // which indexes the same formats array handed to addItems, so the shown and
                    // saved string is exactly the tapped row's text.
                    textView.setText(formats[which]);
                    SPSetConfigUtil.set(key,formats[which]);
                })
                .create(PathConstants.QMUI_DIALOG_STYLE)
                .show();
    }
}
