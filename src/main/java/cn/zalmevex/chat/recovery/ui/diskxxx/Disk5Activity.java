/*
 * Shows activity_disk_5 and, in initToolbar, installs an image loader for NineGridView; the other
 * BaseActivity hooks have empty bodies.
 */
package cn.zalmevex.chat.recovery.ui.diskxxx;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

import com.lzy.ninegrid.NineGridView;

public class Disk5Activity extends BaseActivity {

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        // setImageLoader is called on the class, not on a view, so it is not tied to this screen's
        // views. The loader's onDisplayImage leaves the ImageView untouched and getCacheImage
        // always returns null.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {

            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_5;
    }
}
