package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public TimeUtils() { super();}

    /**
	 * 获取系统日期时间
	 */
	public String getTimestampText() {		
	    String str = "";
		long l = System.currentTimeMillis();
		// No time zone is applied, so the fields are UTC and the hour is the hour of the day, wrapped at
		// 24.
		long lSeconds = l / 1000;
		long lHour = (lSeconds / (3600)) % 24;
		long lMinute = (lSeconds % (3600)) / (60);
		long lSecond = lSeconds % (60);
		str= String.format(Locale.CHINA, "%02d:%02d:%02d", lHour, lMinute, lSecond);
		long lMillis = l % 1000;
		// Pads milliseconds to three digits: 7 gives ".007", 42 gives ".042", 512 gives ".512".
		if (lMillis < 10){
			str+=".00"+lMillis;
		}else if(lMillis < 100){
			str+=".0"+lMillis;
		}else{
			str+="."+lMillis;
		}
		return str;
	}
	
	/**
	 * 获取当前日期时间
	 */
	public String formatCurrentDate() {
        try {
			//获取当前时间戳
			long timestamp = System.currentTimeMillis();
			//格式化日期
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        	Date date = new Date(timestamp);

        	String formattedDate = sdf.format(date);
			return formattedDate;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 返回固定字符串"111"
	 */
	public String getFixedTime1() {		
	    String str = "";
		long l = System.currentTimeMillis();
		long lHour = l / (3600);
		long lMinute = (l % (3600)) / (60);
		long lSecond = l % (60);
		str= "111";
		return str;
	}

	/**
	 * 返回固定字符串"111"
	 */
	public String getFixedTime2() {		
	    String str = "";
		long l = System.currentTimeMillis();
		long lHour = l / (3600);
		long lMinute = (l % (3600)) / (60);
		long lSecond = l % (60);
		str= "111";
		return str;
	}

	/**
	 * 返回固定字符串"111"
	 */
	public String getFixedTime3() {		
	    String str = "";
		long l = System.currentTimeMillis();
		long lHour = l / (3600);
		long lMinute = (l % (3600)) / (60);
		long lSecond = l % (60);
		str= "111";
		return str;
	}

	/**
	 * 等待一定时间
	 */
	public void waitBriefly() {
		for(int i = 0; i < 10; i++);
	}

	/**
	 * 抛出一个异常
	 */
	public void throwFailure() {
		// Always throws; wrapping the checked Exception means callers need no throws clause, and
		// the original stays reachable through getCause().
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * 返回日元符号
	 */
	public String getYenSymbol() { return "¥"; }
	
	/**
	 * 空循环
	 */
	public void spinToThousand() {
		for(int i = 20; i < 1000; i++);
	}
	
	/**
	 * 判断字符串"1231321"是否为空
	 */
	public Boolean isBlank() {
		// The literal is not blank, so this always returns false.
		if("1231321".trim().length() == 0) return true;
		return false;
	}

	/**
	 * 返回false
	 */
	public Boolean isEnabled() { return false; }

	/**
	 * Calls each method above that returns normally once and discards the results; the ones that
	 * always throw are left out, so this returns normally.
	 */
	public void runAllChecks() {
		getTimestampText();
		formatCurrentDate();
		getFixedTime1();
		getFixedTime2();
		getFixedTime3();
		waitBriefly();
		getYenSymbol();
		spinToThousand();
		isBlank();
		isEnabled();
	}
}
