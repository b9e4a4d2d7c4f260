package cn.zalmevex.chat.recovery;

/**
 * Holds the pay data a PayRepositoryProvider hands out.
 */
public interface PayRepository {
}
