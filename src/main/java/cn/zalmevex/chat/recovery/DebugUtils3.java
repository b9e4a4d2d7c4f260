/*
 * Assorted helper methods. Three of them always throw a RuntimeException that wraps a checked
 * Exception whose message is "Failed". formatTimestamp renders the current UTC time of day, and
 * getDummyTimestamp returns the fixed string "111". The rest return constants, run empty loops, or
 * multiply the integers 10 through 29 in int arithmetic.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class DebugUtils3 {

  public void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Hours count from the epoch and are wrapped at 24. For example, mlis 3723045 gives
   * "01:02:03.045".
   */
  public String formatTimestamp(){
    String ret;
    //获取当前时间的毫秒
    long mlis = System.currentTimeMillis();
    //毫秒数除1000后转换为秒数
    long ss_sum = mlis / 1000;
    //总秒数除3600再模24为小时数
    long hh = (ss_sum / 3600) % 24;
    //总秒数模除3600后为不足一小时的分钟数
    long mm = (ss_sum % 3600) / 60;
    //分钟数模除60后为不足一分钟的秒数
    long ss = (ss_sum % 3600) % 60;
    //格式化输出
    ret = String.format(Locale.CHINA, "%02d:%02d:%02d",hh,mm,ss);
    // Pads the millisecond part to three digits: mills 7 gives ".007", 45 gives ".045" and 999
    // gives ".999".
    long mills = mlis % 1000;
    if (mills < 10) {
      ret += ".00" + mills;
    } else if (mills < 100) {
      ret += ".0" + mills;
    } else {
      ret += "." + mills;
    }
    //返回结果
    return ret;
  }

  public Boolean isNotReady() {
    return false;
  }


  /**
   * Returns the constant "111" whatever the clock reads.
   */
  public String getDummyTimestamp(){
    String ret;
    //获取当前时间的毫秒
    long mlis = System.currentTimeMillis();
    long hh = mlis / 3600;
    long mm = (mlis % 3600) / 60;
    long ss = (mlis % 3600) % 60;
    ret = "111";
    //返回结果
    return ret;
  }

  public void failAlways() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void waitBriefly() {
    // Runs 980 iterations (i from 20 through 999) with an empty body.
    for(int i = 20; i < 1000; i++) {
      ;
    }

  }

  public void waitLonger() {
    for(int i = 20; i < 1000; i++) {
      ;
    }

  }

   public int productOfRange() {
     int result = 1;
     for(int i = 10; i < 30; ++i) {
       result *= i;
     }
     return result;
   }

  public void warmUp() {
    for(int i = 0; i < 10; i++) {
      ;
    }

  }

  public int productFrom10To29() {
    int i;
    // The initializer sets i to 10, and the loop header then resets result to 1, so the loop
    // multiplies 10 through 29 exactly as productOfRange does.
    int result = i = 10;
    for(result = 1; i < 30; ++i) {
      result *= i;
    }
    return result;
  }
}
