/*
 * Small helpers that return fixed values, throw unconditionally, run empty loops or format the
 * current time. The class has no fields, so the methods share no state and can be called in any
 * order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class ClockHelper2 {
	
	public Boolean isDisabled(){
		return false;
	}
    
    
    public Boolean checkBlank() {
        // The literal trims to seven characters, so this always returns false.
        return "1231321".trim().length()==0;
    }


    /**
     * Wraps a checked Exception in a RuntimeException, so every call ends in an unchecked failure.
     */
    public void throwFailure() {
        try{
           throw new Exception("Failed");
        }catch (Exception e){
        	 throw new RuntimeException(e);
        }
       
          
    }


    public void throwRuntimeFailure(){
    	try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

       }
      
    
    
	

	public String formatCurrentDateTime() {
    	
		String date = "";
        //转换为date
        try{
            // Dividing by 1000 and multiplying back drops the sub-second part, so 1,234,567
            // becomes 1,234,000.
            long times = System.currentTimeMillis() / 1000;
            times = times * (1000);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Formats in the JVM's default time zone and locale.
            date = sf.format(times);
        }catch (Exception ex){
            //出错时返回值为空
        }
        //返回时间
        return date;
    }
	
	public String getPlaceholderText() {
		long s = System.currentTimeMillis();
		long f = s/3600;
		long d = s%3600;
		long c = d/60;
		long b = d%60;
		return "111";
	}
    
    public String getCurrencySymbol() {
		return "¥";
	}

    public  void spinIdle() {
        // 模拟小的时间消耗操作（循环）
        for (int i = 0; i < 10; i++) {
            // 空循环，模拟工作
        }
    }
    
    
    public int productOfRange(){
		int mProduct=1;
		for (int i=10;i<30;i++) {
			mProduct*=i;
		}
		return mProduct;
	}

    public void spinIdleLong() {
        for (int i = 20; i < 1000; i++) {
            // 空循环，用于简单的时间消耗，通常没有实际作用
        }
    }

    
    public String getYenSymbol() {
		return "¥";
	}

}
