/*
 * Loads the installed non-system apps, wraps each in an AppInfoBean with its on-disk size, sorts
 * them largest first and gives the list to the view. loadInstalledApps shows a loading dialog,
 * builds the list inside an Observable composed with RxUtils.rxSchedulerHelper, and registers the
 * subscription through addSubscribe. The observer hides the dialog on both success and error.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.other.AppInfoBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Observable;

public class AppScanPresenter extends BasePresenter<AppContract.AppView> implements AppContract.Presenter {
    public void loadInstalledApps() {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<AppInfoBean>>create(e -> {
            List<AppInfoBean> appBeans = new ArrayList<>();
            List<AppUtils.AppInfo> appsInfo = AppUtils.getAppsInfo();
            String resultlog = "appsInfo.size():" + appsInfo.size();
            for (AppUtils.AppInfo bean : appsInfo) {
                // Because system apps are skipped, every bean added below gets system set to
                // false.
                if (bean.isSystem()) {
                    continue;
                }
                AppInfoBean infoBean = new AppInfoBean();
                infoBean.setIcon(bean.getIcon());
                infoBean.setName(bean.getName());
                infoBean.setPackageName(bean.getPackageName());
                infoBean.setPackagePath(bean.getPackagePath());
                infoBean.setSystem(bean.isSystem());
                infoBean.setVersionCode(bean.getVersionCode());
                infoBean.setVersionName(bean.getVersionName());
                // This byte size, which FileUtil reports for the app's package path, is the sort
                // key used below.
                infoBean.setSize(FileUtil.getFileSize(AppUtils.getAppPath(bean.getPackageName())));
                infoBean.setSelected(false);
                appBeans.add(infoBean);
            }
            // Largest apps first
            Collections.sort(appBeans, (t1, t2) -> {
                // Compares the long sizes directly instead of subtracting them, so the result
                // cannot overflow an int. Example: sizes 5, 20 and 12 sort to 20, 12, 5.
                if (t1.getSize() > t2.getSize()) {
                    return -1;
                }
                if (t1.getSize() < t2.getSize()) {
                    return 1;
                }
                return 0;
            });
            // One list is emitted and then completion, so onNext below runs once per call.
            e.onNext(appBeans);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<AppInfoBean>>(mView) {
            @Override
            public void onNext(List<AppInfoBean> list) {
                AppScanPresenter.this.mView.dismissLoadingDialog();
                AppScanPresenter.this.mView.showAppList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                AppScanPresenter.this.mView.dismissLoadingDialog();
                AppScanPresenter.this.mView.showToast(AppScanPresenter.this.mView.getViewContext().getString(R.string.scan_file_fail));
            }
        }));
    }
}
