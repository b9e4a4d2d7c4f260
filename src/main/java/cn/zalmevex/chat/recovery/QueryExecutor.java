/*
 * Abstract store contract: execute receives X509StoreParameters, and query returns a raw
 * Collection for a Selector.
 */
package cn.zalmevex.chat.recovery;

import java.util.Collection;
import org.bouncycastle.x509.X509StoreParameters;
import org.bouncycastle.util.Selector;

public  abstract class QueryExecutor {
    public abstract void execute(X509StoreParameters command);

    public abstract Collection query(Selector request);
}
