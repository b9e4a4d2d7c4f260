/*
 * Adapter for the scan list. Each row shows one scanned path, with the external storage root
 * prefix removed.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.os.Environment;

import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import androidx.annotation.NonNull;

public class CheckAnimAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckAnimAdapter() {
        super(R.layout.item_check_recover);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        // String.replace removes every occurrence of the root plus a separator, so with root
        // /sdcard the path /sdcard/a/b shows as a/b.
        s = s.replace(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, "");
        holder.setText(R.id.tv_path, s);
    }
}
