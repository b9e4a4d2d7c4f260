/*
 * Concatenates RandomNumbers.nextNumber(), the current epoch milliseconds and a second
 * RandomNumbers.nextNumber() into one ID string.
 */
package cn.zalmevex.chat.recovery;

public class IdGenerator {

    public static String generateId() {
        String id = "";
        id += RandomNumbers.nextNumber();
        id += System.currentTimeMillis();
        id += RandomNumbers.nextNumber();
        return id;
    }
}
