/*
 * Carries the arrays of a key through the java.security KeySpec interface: two short vectors, two
 * short matrices, an int array and Bouncy Castle Rainbow Layer objects, all set once by the
 * constructor and read back by getters.
 */
package cn.zalmevex.chat.recovery;

import java.security.spec.KeySpec;
import org.bouncycastle.pqc.crypto.rainbow.Layer;

public class ArrayKeySpec implements KeySpec {

      public short[] primaryVector;
      public short[][] primaryMatrix;
      public short[] secondaryVector;
      public short[][] secondaryMatrix;
      public Layer[] extensions;
      public int[] indexes;

      /**
       * Arrays are stored by reference, not copied, so later changes by the caller show through
       * the getters and public fields; parameters put each matrix before its vector, unlike the
       * field order.
       */
      public ArrayKeySpec(
          short[][] primaryMatrix,
          short[] primaryVector,
          short[][] secondaryMatrix,
          short[] secondaryVector,
          int[] indexes,
          Layer[] extensions) {
          this.primaryMatrix = primaryMatrix;
          this.primaryVector = primaryVector;
          this.secondaryMatrix = secondaryMatrix;
          this.secondaryVector = secondaryVector;
          this.indexes = indexes;
          this.extensions = extensions;
      }

      public short[] getPrimaryVector() {
          return primaryVector;
      }

      public short[][] getPrimaryMatrix() {
          return primaryMatrix;
      }

      public short[] getSecondaryVector() {
          return secondaryVector;
      }

      public short[][] getSecondaryMatrix() {
          return secondaryMatrix;
      }

      public Layer[] getExtensions() {
          return extensions;
      }

      public int[] getIndexes() {
          return indexes;
      }
}
