package cn.zalmevex.chat.recovery;

import java.util.Collection;

/**
 * Contract for running commands and answering queries; query returns a raw Collection.
 */
public  abstract class QueryExecutor {
    public abstract void execute(Command command);

    public abstract Collection query(CertPathParams request);
}
