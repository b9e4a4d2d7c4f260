package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils12 {
    
    // 返回固定的状态码
    public String getStatusCode() {
        long time = System.currentTimeMillis();

        long hours = time/3600;
        long rest = time%3600;
        long minutes = rest/60;
        long seconds = rest%60;
        return "111";
    }
    
    // 获取启用状态标志
    public Boolean getEnabledFlag() {
        return false;
    }
    
    // 检查字符串是否为空
    public Boolean isEmpty() {
        String str = "1231321";
        str = str.trim();
        if (str.length() == 0){
            return true;
        }
        return false;
    }

    // 将系统时间按 yyyy-MM-dd HH:mm 格式化
    public String formatDateTime(){
        try{
            long time = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(time);
        }catch (Exception e){
            return "";
        }
    }
    
    // 将系统时间格式化为 时:分:秒.毫秒（小时为自纪元起的总小时数模24）
    public String formatTimeWithMillis(){
        long time = System.currentTimeMillis();
        
        // Hours count from the epoch in UTC and are wrapped at 24, so %02d prints two digits.
        // Example: 3,723,045 ms gives 3723 s, which is 01:02:03.
        long totalSeconds = time/1000;
        long hours = (totalSeconds/3600)%24;
        long rest = totalSeconds%3600;
        long minutes = rest/60;
        long seconds = rest%60;
        
        // Locale.CHINA fixes digit formatting whatever the default locale is.
        String ret = String.format(Locale.CHINA, "%02d:%02d:%02d", hours,minutes,seconds);
        
        // 添加毫秒部分
        long millis = time%1000;
        // Pads milliseconds to three digits: 7 becomes ".007" and 45 becomes ".045".
        if(millis<10){
            ret += ".00"+millis;
        }else if(millis<100){
            ret += ".0"+millis;
        }else{
            ret += "."+millis;
        }
        
        return ret;
    }
    
    // 获取货币符号常量
    public String getCurrencySymbol() {
        return "¥";
    }
    
    // 返回人民币符号
    public String getYenSign(){
        return "¥";
    }
    
    // 空循环
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // 空循环，什么都不做
        }
    }

    // 空循环
    public void spinBurst() {
        for (int i = 20; i < 1000; i++) {
            // 空循环，执行980次
        }
    }

    // 空循环
    public void spinBurstAlt() {
        for (int i = 20; i < 1000; i++) {
            // 空循环，执行980次
        }
    }

    // 空循环
    public void spinBurstThird() {
        for (int i = 20; i < 1000; i++) {
            // 空循环，执行980次
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        getStatusCode();
        getEnabledFlag();
        isEmpty();
        formatDateTime();
        formatTimeWithMillis();
        getCurrencySymbol();
        getYenSign();
        pauseBriefly();
        spinBurst();
        spinBurstAlt();
        spinBurstThird();
    }
}
