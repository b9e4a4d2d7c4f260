/*
 * Shows a full-width popup whose height wraps its content, displaying a file path and the two
 * strings passed as imgChicun and imgDaxiao in three text views of an inflated layout. All text is
 * set once in the constructor, and the window offers no way to change it later. PreviewListener
 * declares click and dismiss callbacks, but this class never invokes them.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PreviewPopupWindow extends PopupWindow {

    public Context context;

    public PreviewPopupWindow(Context context, String path, String imgChicun, String imgDaxiao){
        this.context = context;
        // Inflating with a null parent means the layout's own root layout parameters are not
        // applied; the size comes from the setWidth and setHeight calls below.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_preview_detail_popupwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化文件路径、文件大小、文件尺寸
        TextView tvPath = (TextView) view.findViewById(R.id.tv_path);
        TextView tvChicun = (TextView) view.findViewById(R.id.imgChicunTextView);
        TextView tvDaxiao = (TextView) view.findViewById(R.id.imgDaxiaoTextView);
        tvPath.setText(path);
        tvChicun.setText(imgChicun);
        tvDaxiao.setText(imgDaxiao);
    }

    /**
     * 设置一些点击等事件的回调
     */
    public interface PreviewListener{
        void onItemClick(ScanItem imgScanItem, int allPicRecylerItemPos);
        void dismiss();
    }

    @Override
    public int getWidth() {
        // Returns the content view's measured width, which is 0 until the view has been through a
        // measure pass, rather than the MATCH_PARENT value given to setWidth.
        return getContentView().getMeasuredWidth();
    }
}
