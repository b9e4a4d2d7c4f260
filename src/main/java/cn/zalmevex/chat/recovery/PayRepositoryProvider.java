/*
 * A ChatItem that also exposes a PayRepository.
 */
package cn.zalmevex.chat.recovery;

public interface PayRepositoryProvider extends ChatItem {
    PayRepository getRepository();
}
