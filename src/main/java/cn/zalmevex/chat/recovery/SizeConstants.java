package cn.zalmevex.chat.recovery;

/**
 * The NewHope parameters, named as in BouncyCastle's newhope Params.
 */
public class SizeConstants {
    public static final int K = 16;
    public static final int SEED_BYTES = 32;
    public static final int REC_BYTES = 256;
    public static final int N = 1024;
    public static final int POLY_BYTES = 1792;
    public static final int Q = 12289;
}
