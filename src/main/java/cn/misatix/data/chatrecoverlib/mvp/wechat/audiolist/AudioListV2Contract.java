/*
 * Defines the MVP pairing for the voice list screen: Presenter is bound to View2, and View2
 * declares the callbacks through which the presenter delivers records, grouped or filtered
 * results, playable paths and export task ids.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;

import java.util.List;

public class AudioListV2Contract {

    /**
     * Adds nothing beyond the base presenter binding.
     */
    public interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View2> {

    }


    public interface View2 extends MvpView {

        /**
         * 获取已经扫描到的 amr 数据
         */
        void showGetAudioList(List<AudioV2Bean> data);

        /**
         * 按照筛选条件过滤后的数据
         */
        void showFilterList(List<AudioV2Bean> newData);

        /***
         * 排序完成后的分组数据
         */
        void showAudioGroupData(List<AudioGroupBean> dataGroup);

        /**
         * 音频播放
         */
        void showPlayAmrFile(String mp3Path);

        /**
         * 导出微信语音
         */
        void showExportAmrList(String amrTaskId);

        /**
         * 根据微信名称获取数据
         */
        void showGetAudioListByName(List<AudioV2Bean> data);

        /**
         * 扫描得到的数据
         */
        void showGetAudioListFromScan(List<AudioV2Bean> data);


        /**
         * 添加反馈结果
         */
        void showFeedBackAdd();

        /**
         * 恢复成功后的回调
         */
        void showRecoverFilesSuccess(Integer integer);

        /**
         * 微信筛选元素
         */
        void showFilterAudioData(List<AudioV2Bean> data);

        /**
         * 更新用户信息，状态
         */
        void showUpdateUserInfo();

        /**
         * Delivers time-filtered groups that replace what the list shows, without changing the
         * per-mode grouped lists.
         */
        void showFilterAudioGroupData(List<AudioGroupBean> newData);
    }

}
