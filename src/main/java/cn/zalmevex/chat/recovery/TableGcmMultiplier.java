/*
 * Raises a 128-bit GCM field element to a power given by a chunk id, using a cached table of its
 * repeated squares. onBuffer must run first, because onChunk reads the table it builds; it
 * rebuilds the table only when the base value changes. onChunk multiplies in the table entry for
 * each set bit of the id.
 */
package cn.zalmevex.chat.recovery;

import java.util.Vector;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.modes.gcm.GCMUtil;

public class TableGcmMultiplier
    implements ChunkListener
{
    public Vector table;

    // Extends the table of successive squares until it holds the entry for the given exponent
    private void ensureCapacity(int exponent)
    {
        int tableSize = this.table.size();
        if (tableSize <= exponent)
        {
            // Squares a clone of the last entry, so entry k holds the base raised to 2^k and
            // earlier entries stay intact.
            int[] lastEntry = (int[])this.table.elementAt(tableSize - 1);
            do
            {
                lastEntry = Arrays.clone(lastEntry);
                GCMUtil.multiply(lastEntry, lastEntry);
                this.table.addElement(lastEntry);
            }
            while (++tableSize <= exponent);
        }
    }

    @Override
    public void onChunk(long id, byte[] buffer)
    {
        // Starting at one, an id of 0 or below writes one. Example: id 5 is binary 101, so entries
        // 0 and 2 give the base to the 1+4=5th power.
        int[] result = GCMUtil.oneAsInts();

        int exponent = 0;
        long i = id;
        while (i > 0)
        {
            if ((i & 1) != 0)
            {
                ensureCapacity(exponent);
                int[] power = (int[]) table.elementAt(exponent);
                GCMUtil.multiply(result, power);
            }
            exponent++;
            i >>>= 1;
        }

        GCMUtil.asBytes(result, buffer);
    }

    @Override
    public void onBuffer(byte[] buffer)
    {
        int[] value = GCMUtil.asInts(buffer);
        if (table == null || !Arrays.areEqual(value,
            (int[])table.elementAt(0)))
        {
            table = new Vector(8);
            table.addElement(value);
        }
    }
}
