/*
 * Registers the names IES and ECIES as algorithm-parameter services on a Bouncy Castle
 * ConfigurableProvider, pointing both at the same class name built from PACKAGE_PREFIX.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.jcajce.provider.util.AlgorithmProvider;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public class IesProvider

{

    public static final String PACKAGE_PREFIX = "org.bouncycastle.jcajce.provider.asymmetric.ies.";

    public static class IesAlgorithmRegistrar
        extends AlgorithmProvider
    {
        @Override
        public void configure(ConfigurableProvider al)
        {
            // Both aliases map to one implementation class.
            al.addAlgorithm("AlgorithmParameters.IES", PACKAGE_PREFIX + "AlgorithmParametersSpi");
            al.addAlgorithm("AlgorithmParameters.ECIES", PACKAGE_PREFIX + "AlgorithmParametersSpi");
        }
    }
}
