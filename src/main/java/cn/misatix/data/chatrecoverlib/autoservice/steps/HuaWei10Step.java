package cn.misatix.data.chatrecoverlib.autoservice.steps;

import cn.misatix.data.chatrecoverlib.config.ChatConstants;

/**
 * Huawei's backup app (EMUI 10 and later): a new backup of WeChat's data to internal storage.
 */
public class HuaWei10Step extends BaseStep {

    public HuaWei10Step() {
        super(ChatConstants.HUAWEI_BACK_UP_PACKAGENAME, 100, "备份数据", "内部存储", "应用和数据", "微信", "备份", "完成");
    }
}
