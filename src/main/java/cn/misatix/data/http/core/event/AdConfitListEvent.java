package cn.misatix.data.http.core.event;

import android.app.Activity;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import java.util.List;

/**
 * Carries the ad settings of all slots to the main screen.
 */
public class AdConfitListEvent {

    public Activity context;
    public List<GetAdTimePeriodConfigBean> beanList;

    public AdConfitListEvent(Activity context, List<GetAdTimePeriodConfigBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public Activity getContext() {
        return context;
    }

    public List<GetAdTimePeriodConfigBean> getBeanList() {
        return beanList;
    }
}
