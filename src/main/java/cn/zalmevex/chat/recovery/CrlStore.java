package cn.zalmevex.chat.recovery;

import java.security.cert.CRL;
import java.util.Collection;

import org.bouncycastle.util.StoreException;

/**
 * A Store narrowed to CRL types; lookups may throw StoreException.
 */
public interface CrlStore<T extends CRL>
        extends Store<T>
{
        @Override
        Collection<T> getMatches(CertPathParams<T> selector)
                throws StoreException;
}
