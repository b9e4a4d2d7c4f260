package cn.zalmevex.chat.recovery;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import org.bouncycastle.x509.NoSuchStoreException;
import org.bouncycastle.util.Store;
import org.bouncycastle.x509.X509StoreParameters;
import org.bouncycastle.util.Selector;

/**
 * Wraps a QueryExecutor together with the Provider it came from. Both fields are public, so either
 * can be replaced after construction.
 */
public class X509StoreHolder
    implements Store
{
    public Provider provider;
    public QueryExecutor spi;

    public X509StoreHolder(Provider provider,
                           QueryExecutor storeSpi)
    {
        this.provider = provider;
        this.spi = storeSpi;

    }

    public static X509StoreHolder getInstance(SecurityUtility.ProviderEngine engine,
        X509StoreParameters parameter)
    {
        // The cast throws ClassCastException if the engine yields anything other than a
        // QueryExecutor.
        QueryExecutor storeSpi = (QueryExecutor)engine.getSpi();

        // execute runs before wrapping, so a holder exists only once the parameter has been
        // applied. Anything execute throws reaches the caller, and no holder is made.
        storeSpi.execute(parameter);

        return new X509StoreHolder(engine.getProvider(), storeSpi);
    }

    /**
     * Returns a holder for an "X509Store" implementation of the given type.
     *
     * @param type      the name of the requested store type
     * @param parameter passed to the store implementation before it is wrapped
     * @return a holder for the store implementation
     * @throws NoSuchStoreException
     *          if no implementation of <code>type</code> is available
     */
    public static X509StoreHolder getInstance(String type, X509StoreParameters parameter)
        throws NoSuchStoreException
    {
        try
        {
            return getInstance(SecurityUtility.getImplementation(
                "X509Store", type), parameter);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new NoSuchStoreException(e.getMessage());
        }
    }

    /**
     * Returns a holder for an "X509Store" implementation of the given type
     * from the provider with the given name.
     *
     * @param type      the name of the requested store type
     * @param parameter passed to the store implementation before it is wrapped
     * @param provider  the name of the provider.
     * @return a holder for the store implementation
     * @throws NoSuchStoreException
     *          if no implementation of <code>type</code> is available
     *          from the provider
     * @throws java.security.NoSuchProviderException
     *          if the provider cannot be resolved
     */
    public static X509StoreHolder getInstance(
        String type,
        X509StoreParameters parameter,
        String provider)
        throws NoSuchStoreException, NoSuchProviderException
    {
        // A NoSuchProviderException from resolving the name passes straight through. Lookup then
        // follows the Provider overload.
        return getInstance(type, parameter,
            SecurityUtility.getProvider(provider));
    }

    /**
     * Returns a holder for an "X509Store" implementation of the given type
     * from the given provider.
     *
     * @param type      the name of the requested store type
     * @param parameter passed to the store implementation before it is wrapped
     * @param provider  the <code>Provider</code>.
     * @return a holder for the store implementation
     * @throws NoSuchStoreException
     *          if no implementation of <code>type</code> is available
     *          from the provider
     */
    public static X509StoreHolder getInstance(
        String type,
        X509StoreParameters parameter,
        Provider provider)
        throws NoSuchStoreException
    {
        try
        {
            return getInstance(SecurityUtility.getImplementation("X509Store", type, provider), parameter);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new NoSuchStoreException(e.getMessage());
        }
    }

    /**
     * Returns the provider of this <code>X509StoreHolder</code>.
     *
     * @return the provider of this <code>X509StoreHolder</code>
     */
    public Provider getProvider()
    {
        return provider;
    }

    /**
     * Returns the objects that the store implementation finds for the given selector.
     *
     * @param selector A selector defining the match criteria.
     * @return A <code>Collection</code> of the matching objects.
     */
    @Override
    public Collection getMatches(Selector selector)
    {
        // Queries the implementation on every call; nothing is cached here.
        return spi.query(selector);
    }
}
