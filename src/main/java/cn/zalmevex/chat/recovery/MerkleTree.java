/*
 * Computes Merkle tree nodes from one-time keys. generateLeaf derives a per-leaf seed, builds a
 * 67-chain one-time public key and compresses it into one 32-byte leaf. treeHash combines
 * 2^nodeHeight consecutive leaves into a subtree root. Every pair hash takes its mask from seed:
 * the first seven mask pairs serve compression, and later ones serve tree levels.
 */
package cn.zalmevex.chat.recovery;

public class MerkleTree {

    public static class ChainState {
        public int layer;
        public long leafIndex;
        public long treeIndex;

        public ChainState() {
        }

        public ChainState(ChainState cs) {
            this.layer = cs.layer;
            this.treeIndex = cs.treeIndex;
            this.leafIndex = cs.leafIndex;
        }
    }

    public static void treeHash(TreeHasher fOneHash, byte[] ret, int xOff, int nodeHeight, byte[] pStored, ChainState chainState, byte[] seed, int seedOff) {
        // Working on a copy keeps the caller's leafIndex from being advanced.
        ChainState copyOfPubSeed = new ChainState(chainState);
        byte[] tmpNodeStored = new byte[(nodeHeight + 1) * 32];
        int[] processedLeaves = new int[nodeHeight + 1];
        int processedLeaveEntries = 0;
        int lastLeafIndex = (int) (copyOfPubSeed.leafIndex + (1 << nodeHeight));
        // processedLeaves holds the height of each stacked node; for nodeHeight 2 the stack runs
        // [0], [0,0]→[1], [1,0], [1,0,0]→[1,1]→[2], leaving the root at offset 0.
        while (copyOfPubSeed.leafIndex < lastLeafIndex) {
            generateLeaf(fOneHash, tmpNodeStored, processedLeaveEntries * 32, seed, seedOff, pStored, copyOfPubSeed);
            processedLeaves[processedLeaveEntries] = 0;
            processedLeaveEntries++;
            // merge the two top nodes while they sit at the same height
            while (processedLeaveEntries > 1 && processedLeaves[processedLeaveEntries - 1] == processedLeaves[processedLeaveEntries - 2]) {
                // Masks for height h follow the seven compression levels, so height 0 uses seedOff
                // + 14·32 = 448.
                int N1 = ((processedLeaves[processedLeaveEntries - 1] + 7) * 2) * 32;
                fOneHash.hashPairWithMask(tmpNodeStored, (processedLeaveEntries - 2) * 32, tmpNodeStored, (processedLeaveEntries - 2) * 32, seed, seedOff + N1);
                processedLeaves[processedLeaveEntries - 2]++;
                processedLeaveEntries--;
            }
            copyOfPubSeed.leafIndex++;
        }
        for (int i2 = 0; i2 < 32; i2++) {
            ret[xOff + i2] = tmpNodeStored[i2];
        }
    }

    public static void compressLeaves(TreeHasher fOneHash, byte[] xstore, int xOff, byte[] compressStore, int compressOff, byte[] seed, int seedOff) {
        // hash the 67 nodes pairwise up 7 levels, carrying an odd last node upward
        int count = 67;
        for (int level = 0; level < 7; level++) {
            int half = count >>> 1;
            for (int i = 0; i < half; i++) {
                fOneHash.hashPairWithMask(compressStore, i * 32 + compressOff, compressStore, (i * 2 * 32) + compressOff, seed, seedOff + ((level * 2) * 32));
            }
            if ((count & 1) != 0) {
                count--;
                System.arraycopy(compressStore, (count * 32) + compressOff, compressStore, (half * 32) + compressOff, 32);
                half++;
            }
            count = half;
        }
        System.arraycopy(compressStore, compressOff, xstore, xOff, 32);
    }

    public static void generateLeaf(TreeHasher fOneHash, byte[] temp, int xOff, byte[] seed, int seedOff, byte[] pStored, ChainState chainState) {
        byte[] t = new byte[32];
        // 67 chains of 32 bytes each.
        byte[] pubKey = new byte[2144];
        WinternitzSigner wotsPlus = new WinternitzSigner();
        SeedGenerator.deriveSeed(fOneHash, t, 0, pStored, chainState);
        wotsPlus.generatePublicKey(fOneHash, pubKey, 0, t, 0, seed, seedOff);
        compressLeaves(fOneHash, temp, xOff, pubKey, 0, seed, seedOff);
    }
}
