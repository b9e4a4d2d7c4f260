/*
 * Static stubs that ignore every argument: returnNull gives null as whatever type the caller's
 * context infers, returnZero gives 0, and doNothing has no effect.
 */
package cn.zalmevex.chat.recovery;

@Versioned(version = "1.2")
public class Placeholders {
      public static <T>
      T returnNull(int code) {
            // The unchecked cast lets one method serve any reference type; assigning the result to
            // a primitive unboxes null and throws NullPointerException.
            return (T) null;
      }

      public static <T>
      T returnNull(int code, long putValue, long value, Object receiver) {
            return (T) null;
      }

      public static <T>
      T returnNull(int code, long putValue, Object receiver) {
            return (T) null;
      }

      public static <T>
      T returnNull(int code, Object name, Object selector) {
            return (T) null;
      }

      public static <T>
      T returnNull(int code, Object lookup, Object name, Object type, Object info) {
            return (T) null;
      }

      public static <T>
      T returnNull(Object receiver) {
            return (T) null;
      }

      public static void doNothing(int code) {
      }

      public static void doNothing(Object receiver) {
      }

      /**
       * Every returnZero overload answers 0 regardless of code or receiver, matching returnNull's
       * parameter lists.
       */
      public static int returnZero(int code) {
            return 0;
      }

      public static int returnZero(int code,long putValue, long value, Object receiver) {
            return 0;
      }

      public static int returnZero(int code, long putValue, Object receiver) {
            return 0;
      }

      public static int returnZero(int code, Object name, Object selector) {
            return 0;
      }

      public static int returnZero(int code, Object lookup, Object name, Object type, Object info) {
            return 0;
      }

      public static int returnZero(Object receiver) {
            return 0;
      }
}
