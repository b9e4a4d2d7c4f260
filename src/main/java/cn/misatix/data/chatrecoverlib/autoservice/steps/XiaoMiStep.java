package cn.misatix.data.chatrecoverlib.autoservice.steps;

/**
 * MIUI's backup app: a local backup of WeChat, left in MIUI/backup/AllBackUp.
 */
public class XiaoMiStep extends BaseStep {

    public XiaoMiStep() {
        super("com.miui.backup", 1, "本地备份", "新建备份", "微信", "开始备份", "完成");
    }
}
