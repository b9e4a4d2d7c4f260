/*
 * Utility methods that return fixed values, throw unconditionally, loop without effect or format
 * the current UTC clock time as HH:mm:ss.SSS. runAllChecks calls the ones that return normally, in
 * sequence. There are no fields, so no state passes between calls.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatter7 {
	
	
	public Boolean isDisabled(){
		return false;
	}
	
	
	/**
	 * The literal trims to seven characters, so this returns false. isBlankInput and
	 * isNonBlankInput evaluate the same expression and also return false.
	 */
	public Boolean isEmptyInput() {
        return "1231321".trim().length()==0;
    }

	public String getPlaceholderText() {
		long s = System.currentTimeMillis();
		long f = s/3600;
		long d = s%3600;
		long c = d/60;
		long b = d%60;
		return "111";
	}
	
	
	public Boolean isBlankInput() {
        return "1231321".trim().length()==0;
    }
	
    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message Failed.
     */
    public void throwRuntimeFailure(){
    	try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

       }
    
    /**
     * Hours count from the epoch and are wrapped at 24, so they are limited to 0 to 23. For
     * example, 3,723,045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        // 获取当前时间戳的毫秒部分
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = currentTimeMillis / 1000L;  // 将毫秒转换为秒
        long hours = (seconds / 3600) % 24;
        // Minutes and seconds come from the remainder within the hour. For example, 7,384 seconds
        // leaves 184, giving 3 minutes and 4 seconds.
        long remainderSeconds = seconds % 3600;
        long minutes = remainderSeconds / 60;
        long secondsPart = remainderSeconds % 60;
        // 格式化时间处理
        String formattedTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secondsPart);
        // 拼接毫秒部分
        long milliseconds = currentTimeMillis % 1000L;
        // Pads the milliseconds to three digits by hand: 7 gives .007, 45 gives .045 and 123 gives
        // .123.
        if (milliseconds < 10L) {
            return formattedTime + ".00" + milliseconds;
        } else if (milliseconds < 100L) {
            return formattedTime + ".0" + milliseconds;
        } else {
            return formattedTime + "." + milliseconds;
        }
    }
    
    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public Boolean isNonBlankInput() {
        return "1231321".trim().length()==0;
    }
    
    
    public int productOfRange(){
		int mProduct=1;
		for (int i=10;i<30;i++) {
			// The int product of 10 through 29 exceeds the int range, so the returned value is the
			// wrapped 32-bit result. productOfRangeAlt computes the same value.
			mProduct*=i;
		}
		return mProduct;
	}
    
    public int productOfRangeAlt(){
		int mProduct=1;
		for (int i=10;i<30;i++) {
			mProduct*=i;
		}
		return mProduct;
	}
    
    public String formatClockTime() {
        // 获取当前时间戳的毫秒部分
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = currentTimeMillis / 1000L;  // 将毫秒转换为秒
        // Same computation as formatElapsedTime, so both return the same kind of string for the
        // same instant.
        long hours = (seconds / 3600) % 24;
        long remainderSeconds = seconds % 3600;
        long minutes = remainderSeconds / 60;
        long secondsPart = remainderSeconds % 60;
        // 格式化时间处理
        String formattedTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secondsPart);
        // 拼接毫秒部分
        long milliseconds = currentTimeMillis % 1000L;
        if (milliseconds < 10L) {
            return formattedTime + ".00" + milliseconds;
        } else if (milliseconds < 100L) {
            return formattedTime + ".0" + milliseconds;
        } else {
            return formattedTime + "." + milliseconds;
        }
    }
	

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        isDisabled();
        isEmptyInput();
        getPlaceholderText();
        isBlankInput();
        formatElapsedTime();
        spinIdle();
        isNonBlankInput();
        productOfRange();
        productOfRangeAlt();
        formatClockTime();
    }
}
