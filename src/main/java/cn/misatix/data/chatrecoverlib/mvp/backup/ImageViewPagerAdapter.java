package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.misatix.data.chatrecoverlib.R;

import com.blankj.utilcode.util.ImageUtils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The items are layout resource ids. Each page is inflated, given the app name, and flattened into
 * a bitmap shown in a plain ImageView.
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    public Context context;
    public List<Integer> list;

    public ImageViewPagerAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//每次加载所有
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // Each page owns its bitmap, so the bitmap is recycled on removal. A drawable that is
            // not a BitmapDrawable is caught, and the view is still removed.
            BitmapDrawable b = (BitmapDrawable) ((ImageView) object).getDrawable();
            b.getBitmap().recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView img = new ImageView(context);
        // Inflated with no parent, so root layout params are ignored. The view exists only to be
        // drawn into the bitmap.
        View view = LayoutInflater.from(context).inflate(list.get(position), null, false);

        // Not every page layout has these text views, so each one is optional.
        TextView tv_app_name_provider = (view.findViewById(R.id.tv_app_name_provider));
        if (tv_app_name_provider != null) {
            tv_app_name_provider.setText("由" + context.getResources().getString(R.string.app_name) + "提供");
        }

        TextView tv_use_app = (view.findViewById(R.id.tv_use_app));
        if (tv_use_app != null) {
            tv_use_app.setText("使用" + context.getResources().getString(R.string.app_name));
        }

        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        img.setImageBitmap(bitmap);

        container.addView(img);
        return img;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
