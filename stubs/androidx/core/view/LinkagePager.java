// Stand-in for LinkagePager (a third-party ViewPager fork in the androidx.core.view package, not
// served): a ViewPager whose page transformer type the code implements.
package androidx.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LinkagePager extends ViewPager {

    public interface PageTransformer extends ViewPager.PageTransformer {
    }

    public LinkagePager(Context context) {
        super(context);
    }

    public LinkagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
