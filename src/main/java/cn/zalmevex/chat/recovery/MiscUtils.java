/*
 * Methods that ignore fields and arguments and return fixed results: constant booleans, fixed
 * strings, empty counting loops and three identical int products. One method always throws.
 */
package cn.zalmevex.chat.recovery;

public class MiscUtils {

    public Boolean isBlank() {
        String value = "1231321";
        // The literal has non-space characters, so this is always false.
        return value.trim().length() == 0;
    }

    public void   throwWrapped() {
         try {
                    throw  new Exception("Failed");
         }catch (Exception e){
             // Always thrown, with the checked Exception "Failed" as its cause.
             throw   new RuntimeException(e);
         }
    }
    public Boolean isActive() {

        return false;
    }
    public Boolean isDebug() {

        boolean  a = false;
        return  a;

    }
    /**
     * Multiplies 10 through 29 in int arithmetic. The product exceeds the int range, so the result
     * is the wrapped 32-bit value; the same holds for productOfRange and productOfIntegers.
     */
    public  int  productOfTenToTwentyNine() {
       int a= 1;
       int b = 10;

      while(b<30){
            a =a  * b;
            b++;
       }

       return a  ;
    }
    public String getYenSign() {

    String  path = "¥";
    return  path;
    }
    public  void  waitBriefly() {
        int c= 0;
        int d = 20;
        int e = c+d;

        // Empty body; e runs from 20 to 999, which is 980 iterations.
        for (;e<1000;e++){

        }

    }
    public void waitLongLoop() {
        int c=20;
        int e = 1000;

        for(;c<e;c++){

        }

    }


    public void waitShortLoop (){

        for (int a=0;a<10;a++){

        }
    }
    public int productOfRange() {
        int a=1;
        int c= 10;
        while (c<30){
            a=a*c;
              c++;
        }
       return a;

    }


    public int  productOfIntegers() {
        int  a= 1;
        int b= 10;
        while (b<30){
            a = a * b;
              b++;
        }
        return  a ;
    }


}
