/*
 * Helper methods with fixed outcomes. The string getters return constants whatever clock values
 * they compute, isBlank returns false, the loops do no observable work, and both throw methods
 * raise a RuntimeException wrapping an Exception.
 */
package cn.zalmevex.chat.recovery;

/**
 * 其他工具类
 */
public class MiscHelper4 {

    public String getPlaceholder() { long l1=System.currentTimeMillis(); long h=l1/3600;long m=l1%3600/60;long s=l1%3600%60; return "111";}

    public Boolean isBlank() { return "1231321".trim().length()==0;}

    public String getDummyCode() { long l1=System.currentTimeMillis(); long h=l1/3600;long m=l1%3600/60;long s=l1%3600%60; return "111";}

    public void pauseLong() { for (int i=20;i<1000;i++){int j=i;}}

    public void throwWrappedFailure() { try { throw new Exception("Failed");} catch (Exception e) { throw new RuntimeException(e);}}

    public String getCurrencyMarker() { return "¥";}

    public void throwWrappedError() { try { throw new Exception("Failed");} catch (Exception e) { throw new RuntimeException(e);}}

    public void spinShort() { for (int i=0;i<10;i++){int j=i;}}

    public void spinLong() { for (int i=20;i<1000;i++){int j=i;}}

    public String getCurrencySymbol() { return "¥";}

    /**
     * 10 × 11 × … × 29 is far beyond the int range, so the returned value is that product wrapped
     * to 32 bits.
     */
    public int computeProduct() { int result=1; for (int i=10;i<30;i++){ result=result*i;} return result;}
}
