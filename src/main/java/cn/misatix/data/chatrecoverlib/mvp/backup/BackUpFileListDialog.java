package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import androidx.annotation.NonNull;
import android.app.AlertDialog;

/**
 * Wraps an AlertDialog that holds the export-file list. The dialog is built once in the constructor
 * and reused across show calls.
 */
public class BackUpFileListDialog {

    public Context context;

    public BackUpFileListDialog(Context context) {
        this.context = context;
        init();
    }

    public AlertDialog dialog;
    public RecyclerView rv_file;
    public BackUpAdapter adapter;

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dia_backup_list, null);

        rv_file = view.findViewById(R.id.rv_file);
        adapter = new BackUpAdapter();
        rv_file.setLayoutManager(new LinearLayoutManager(context));

        rv_file.setAdapter(adapter);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned only after this listener is attached, but a click can only
                // come once the dialog is shown, so the field is set by then.
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The dialog closes before the outer listener runs, and that listener is optional.
                dialog.dismiss();

                if (listener != null) {
                    listener.onItemClick(adapter,view,position);
                }
            }
        });

        builder.setView(view);
        dialog = builder.create();

        // A transparent window background lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Hands this very list instance to the adapter, replacing its previous data.
     */
    public void setData(List<BackUpFileBean> list) {
        adapter.setNewInstance(list);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Width is applied after show(), e.g. a 1080 px wide screen gives a dialog 864 px wide.
        dialog.show();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int hight = dm.heightPixels;
        WindowManager.LayoutParams attributes1 = dialog.getWindow().getAttributes();
        attributes1.width = (int) (width * 0.8);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setAttributes(attributes1);
    }
}
