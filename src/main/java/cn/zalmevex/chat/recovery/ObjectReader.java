package cn.zalmevex.chat.recovery;

import java.io.IOException;

/**
 * 从数据源读取结果对象
 */
public interface ObjectReader<T extends StorageResult> {
    /**
     * 读取并创建结果对象。
     * @param source 要读取的源
     * @return 一个新的实例目标
     * @throws IOException 如果它无法读取该实体。
     */
    T read(ObjectSource source) throws IOException;
}
