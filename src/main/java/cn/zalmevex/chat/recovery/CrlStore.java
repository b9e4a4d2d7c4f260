/*
 * Narrows the Bouncy Castle Store contract to CRL element types and redeclares getMatches to
 * return the CRLs a Selector accepts.
 */
package cn.zalmevex.chat.recovery;

import java.security.cert.CRL;
import java.util.Collection;

import org.bouncycastle.util.StoreException;
import org.bouncycastle.util.Selector;
import org.bouncycastle.util.Store;

public interface CrlStore<T extends CRL>
        extends Store<T>
{
        @Override
        Collection<T> getMatches(Selector<T> selector)
                throws StoreException;
}
