package cn.zalmevex.chat.recovery;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;

/**
 * Finds the class a security provider registers for "baseName.algorithm" (following
 * Alg.Alias entries) and creates an instance of it.
 */
public class SecurityUtility {
    public static class ProviderEngine {
        public final Object spi;
        public final Provider provider;

        public ProviderEngine(Object spi, Provider provider) {
            this.spi = spi;
            this.provider = provider;
        }

        public Object getSpi() {
            return spi;
        }

        public Provider getProvider() {
            return provider;
        }
    }

    /**
     * Tries every installed provider in preference order.
     */
    public static ProviderEngine getImplementation(String baseName, String algorithm) throws NoSuchAlgorithmException {
        for (Provider provider : Security.getProviders()) {
            try {
                return getImplementation(baseName, algorithm, provider);
            } catch (NoSuchAlgorithmException e) {
                // try the next provider
            }
        }
        throw new NoSuchAlgorithmException("cannot find implementation " + algorithm);
    }

    public static ProviderEngine getImplementation(String baseName, String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        String name = algorithm.toUpperCase();
        String alias;
        while ((alias = provider.getProperty("Alg.Alias." + baseName + "." + name)) != null) {
            name = alias;
        }
        String className = provider.getProperty(baseName + "." + name);
        if (className == null) {
            throw new NoSuchAlgorithmException("cannot find implementation " + algorithm + " for provider " + provider.getName());
        }
        try {
            ClassLoader loader = provider.getClass().getClassLoader();
            Class<?> cls = loader != null ? loader.loadClass(className) : Class.forName(className);
            return new ProviderEngine(cls.newInstance(), provider);
        } catch (Exception e) {
            throw new NoSuchAlgorithmException("cannot create " + className + ": " + e);
        }
    }

    public static Provider getProvider(String name) throws NoSuchProviderException {
        Provider provider = Security.getProvider(name);
        if (provider == null) {
            throw new NoSuchProviderException("Provider " + name + " not found");
        }
        return provider;
    }
}
