package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.business.base.utils.permission.PermissionAdapter;

/**
 * Explains the permissions the app is about to ask for. Confirming closes it and tells the
 * listener, which then asks the system.
 */
public class PermissionDialog2 extends Dialog {

    public PermissionAdapter adapter;
    public OnDialogClickListener listener;

    public PermissionDialog2(Context context) {
        this(context, new ArrayList<>());
    }

    public PermissionDialog2(Context context, List<PermissionItem> permissions) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_permission_list);
        RecyclerView recyclerView = findViewById(R.id.rv_permission);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PermissionAdapter(permissions);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setPermissions(List<PermissionItem> permissions) {
        adapter.setList(permissions);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onConfirm();
    }
}
