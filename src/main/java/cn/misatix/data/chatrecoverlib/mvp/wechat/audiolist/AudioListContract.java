/*
 * Pairs the presenter and view interfaces of the audio list screen. The presenter loads the amr
 * list, filters it by type, time and size bounds, recovers files and sends feedback, and View2
 * receives each result.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.app.Activity;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.AudioBean;

import java.util.List;

public class AudioListContract {

    public interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View2> {
        void filterList(List<AudioBean> list, int type, long timeMin, long timeMax, long sizeMin, long sizeMax, boolean isAddTitle);

        void getAmrList();

        void recoverAmr(Activity activity, List<AudioBean> list);

        void feedBackAdd(String RealName, String Mobile);
    }

    public interface View2 extends MvpView {
        void showGetAudioList(List<AudioBean> files);

        void showFeedBackAdd();

        void showFilterList(List<AudioBean> data);

        void showRecoverFilesSuccess(Integer o);
    }
}
