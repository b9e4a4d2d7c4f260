/*
 * Callbacks that audio rows send for one AudioV2Bean; AudioGroupAdapter calls onItemSelected for
 * every child when a group checkbox changes.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;

public interface AudioItemClickListener {
    void onItemPlayAudio(AudioV2Bean bean);

    void onClickChangName(AudioV2Bean bean);

    void onClickOnlyWatch(AudioV2Bean bean);

    void onClickShare(AudioV2Bean bean);

    void onItemSelected(AudioV2Bean bean, boolean isSelected);
}
