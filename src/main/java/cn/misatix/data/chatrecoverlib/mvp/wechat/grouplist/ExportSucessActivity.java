/*
 * Shows the result of an export: the file's name, its size, and an icon chosen by whether the name
 * ends in .zip. Buttons let the user share the file, rename it, or return to the main screen. The
 * path arrives in the launching Intent's extras under KEY_FOR_PATH, is built with setParams, and
 * is read back in getBundleData. The path field and the file built from it are the shared state:
 * sharing posts the current path, and renaming updates path and redraws through initUi.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.InputDialog;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.event.ShareFileEvent;

import java.io.File;
import com.blankj.utilcode.util.ConvertUtils;

public class ExportSucessActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_FOR_PATH = "key_for_path";
    /**
     * Set from the extras and replaced after a successful rename; initUi and every share action
     * read it.
     */
    public String path;
    public InputDialog editInputDialog = null;
    public TextView tvFileSize, tvFileName, tv_navigation_bar_left_close;
    public ImageView ivFile;

    /**
     * Rebuilt from path on each initUi call, so it follows renames and is the target of the next
     * edit.
     */
    public File file;

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();//得到传过来的bundle
        // Without extras, path stays null.
        if (null != bundle) {
            path = bundle.getString(KEY_FOR_PATH);
        }
    }

    private void initUi() {
        // Requires path to be set already; new File throws NullPointerException on a null path.
        file = new File(path);
        tvFileName.setText(file.getName());
        tv_navigation_bar_left_close.setText("导出成功");
        tv_navigation_bar_left_close.setVisibility(View.VISIBLE);
        // The byte length is formatted into a readable unit; a missing file reports a length of 0.
        tvFileSize.setText(ConvertUtils.byte2FitMemorySize(file.length()));
        ivFile.setImageResource(file.getName().endsWith(".zip") ? R.mipmap.ic_export_zip : R.mipmap.ic_export_file);
    }

    private void initView() {
        tvFileName = findViewById(R.id.tv_file_name);
        tvFileSize = findViewById(R.id.tv_file_size);
        tv_navigation_bar_left_close = findViewById(R.id.tv_navigation_bar_left_close);
        ivFile = findViewById(R.id.iv_file);

        findViewById(R.id.ll_container_wechat).setOnClickListener(this);
        findViewById(R.id.ll_container_qq).setOnClickListener(this);
        findViewById(R.id.ll_container_more).setOnClickListener(this);

        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);

        findViewById(R.id.iv_edit).setOnClickListener(this);

        findViewById(R.id.tv_back_home).setOnClickListener(this);
        initUi();
    }

    /**
     * Pairs with getBundleData: callers put this bundle into the Intent extras.
     */
    public static Bundle setParams(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_PATH, path);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_sucess;
    }

    @Override
    public void inject() {
        // Installs a plain presenter only when none has been set.
        if (null == mPresenter) {
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void initEventAndData() {
        initView();
    }

    @Override
    public void initToolbar() {
        // Loads path here; initUi, reached through initEventAndData, relies on it having been
        // read.
        getBundleData();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that isFastRepeatClick flags as too close together.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.ll_container_wechat) {
            // The share buttons post the current path on the bus with type 1 or 2; the more button
            // posts it without a type.
            RxBus.getDefault().post(new ShareFileEvent(ExportSucessActivity.this, path, 1));
        } else if (id == R.id.ll_container_qq) {
            RxBus.getDefault().post(new ShareFileEvent(ExportSucessActivity.this, path, 2));
        } else if (id == R.id.ll_container_more) {
            RxBus.getDefault().post(new ShareFileEvent(ExportSucessActivity.this, path));
        } else if (id == R.id.tv_edit || id == R.id.iv_edit) {
            showEditDialog(file);
        } else if (id == R.id.tv_back_home) {
            // For this one package name, the main activity is started by its explicit component.
            // Any other package routes through PackageSchemeRouter to tab 0. Both branches then
            // close this screen.
            if (getPackageName().equals("com.datarec.wxrec.helper")){
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.setComponent(new ComponentName("com.datarec.wxrec.helper",
                        "com.datarec.wxrec.helper.activity.MainActivity"));
                startActivity(intent);
                finish();
            }else{
                PackageSchemeRouter.openMainTab(ExportSucessActivity.this, 0);
                finish();
            }
        }
    }

    private void showEditDialog(File target) {
        // The dialog is created once and reused. Its text, length limit and listener are reset on
        // every call so they refer to the current target.
        if (null == editInputDialog) {
            editInputDialog = new InputDialog(mActivity, "编辑", null, null);
        }
        editInputDialog.getEditText().setText(StringUtils3.stripExtension(target.getName()));
        // Caps the edited base name at 64 characters.
        editInputDialog.setMaxLength(64);
        editInputDialog.setOnDialogClickListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm() {
                String newFileName = editInputDialog.getEditText().getText().toString().trim();
                // Blank or whitespace-only input keeps the dialog open and shows a toast.
                if (TextUtils.isEmpty(newFileName)) {
                    showToast("输入不能为空");
                    return;
                }
                editInputDialog.dismiss();

                // Swaps the base name inside the full name, keeping the extension. For example, if
                // stripExtension gives "export" for "export.zip", input "backup" yields
                // "backup.zip". Only the leading base name is swapped; the rest is kept as is.
                String newName = newFileName + target.getName().substring(StringUtils3.stripExtension(target.getName()).length());
                String newPath = target.getParent() + File.separator + newName;
                // path changes only if the rename succeeds. initUi runs either way and redraws
                // from whichever path is current.
                if (FileUtil.renameFile(target, newName)) {
                    path = newPath;
                }
                initUi();
            }

            @Override
            public void onCancel() {
                editInputDialog.dismiss();
            }
        });
        editInputDialog.show();
    }
}
