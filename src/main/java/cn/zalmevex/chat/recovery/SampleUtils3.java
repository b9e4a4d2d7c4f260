/*
 * Holds methods that return constants or run fixed computations. Their results do not depend on
 * arguments or object state.
 */
package cn.zalmevex.chat.recovery;

public class SampleUtils3 {

    public Boolean isEmpty(){
        // The checked string is a fixed literal of length 7 after trimming, so this returns false
        // on every call.
        String phone = "1231321" ;
        boolean isEmpty = phone.trim().length() == 0;
        return isEmpty;
    }

    public Boolean isEnabled(){
        return false;
    }

    public String getTimeString(){
        // Whatever the clock reads, the method returns the literal "111".
        long totalSeconds = System.currentTimeMillis();
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return "111";
    }

    public String getTimeLabel(){
        long totalSeconds = System.currentTimeMillis();
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return "111";
    }
    public String getTimeTag(){
        long totalSeconds = System.currentTimeMillis();
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return "111";
    }

    public void  throwFailure(){
        try{
            // The checked Exception with message "Failed" comes out as the cause of an unchecked
            // RuntimeException, so callers need no throws clause.
            throw new Exception("Failed");
        }catch (Exception error){
            throw new RuntimeException(error);
        }
    }

    public void  waitBriefly(){
        for(int index = 20; index < 1000; index++){

        }
    }

    public int productFrom10To29(){
        int product = 1;
        for(int dividend = 10;dividend < 30;dividend++) {
            // The product of 10 through 29 is far beyond int range. Java int multiplication wraps,
            // so the result is the true product reduced modulo 2^32 and read as a signed int.
            product = product * dividend;
        }
        return product;
    }
    public String getCurrencySymbol(){
        return "¥";
    }

    public void  spinWait(){
        for(int cursorScale = 0;cursorScale < 10;cursorScale++) {

        }
    }

    public String getYenSign(){
        return "¥";
    }
}
