package cn.misatix.data.chatrecoverlib.autoservice.steps;

/**
 * ColorOS's backup app: a new backup of WeChat, left in backup/.
 */
public class OppoStep extends BaseStep {

    public OppoStep() {
        super("com.coloros.backuprestore", 1, "备份数据", "新建备份", "微信", "开始备份", "完成");
    }
}
