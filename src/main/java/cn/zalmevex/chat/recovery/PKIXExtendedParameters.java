package cn.zalmevex.chat.recovery;

import java.security.InvalidParameterException;
import java.security.cert.CertPathParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Parameters used as input for the PKIX algorithm, built with {@link Builder}.
 * <pre>
 * PKIXExtendedParameters extParams = new PKIXExtendedParameters
 *      .Builder(parameters)
 *      .addCertificates(certificates)
 *      .build();
 * </pre>
 *
 * @see java.security.cert.CertPathParameters
 */
public class PKIXExtendedParameters implements CertPathParameters {

    /**
     * The base parameters.
     */
    public final org.bouncycastle.jcajce.PKIXExtendedParameters baseParams;
    /**
     * Intermediate certificates which are used for building a candidate certificate chain.
     */
    public final Set<X509Certificate> certificates;

    /**
     * The maximum length of a PKIX certificate path to build that is supported, default = 5.
     */
    public final int maxPathLength;

    /**
     * Creates the parameters from the given builder.
     *
     * @param builder the {@link Builder}
     */
    public PKIXExtendedParameters(Builder builder) {
        baseParams = Builder.getBaseParams(builder);
        // This is a read-only view over the builder's set, not a copy, so later addCertificates
        // calls on the same builder show through.
        certificates = Collections.unmodifiableSet(Builder.getCertificates(builder));
        maxPathLength = Builder.getMaxPathLength(builder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() {
        // Returns this same instance rather than a copy.
        return this;
    }

    /**
     * Returns the base parameters.
     *
     * @return the {@link org.bouncycastle.jcajce.PKIXExtendedParameters}
     */
    public org.bouncycastle.jcajce.PKIXExtendedParameters getBaseParams() {
        return baseParams;
    }

    /**
     * Returns the maximum length of a PKIX certificate path supported by this algorithm.
     *
     * @return the numerical maximum, transitive length.
     */
    public int getMaxPathLength() {
        return maxPathLength;
    }

    /**
     * The intermediate certificates which must be used when building a certificate chain from a
     * candidate end certificate to a Trust Anchor, if provided, may be used to complete such path.
     *
     * @return the {@link Set} of {@link X509Certificate}
     */
    public Set getCertificates() {
        return certificates;
    }

    /**
     * A builder class for {@link PKIXExtendedParameters}.
     */
    public static class Builder {
        /**
         * The default maximal certificate path length for the generated instance.
         */
        public int maxPathLength = 5;

        /**
         * The base parameters.
         */
        public final org.bouncycastle.jcajce.PKIXExtendedParameters baseParams;
        /**
         * Intermediate certificates which are used for building a candidate certificate chain.
         */
        public Set<X509Certificate> certificates = new HashSet<X509Certificate>();


        /**
         * Creates a builder from the given base parameters.
         *
         * @param baseParams {@link org.bouncycastle.jcajce.PKIXExtendedParameters}
         */
        public Builder(org.bouncycastle.jcajce.PKIXExtendedParameters baseParams) {
            this.baseParams = baseParams;
        }

        /**
         * Takes the max path length from params, replacing the default of 5. Certificates start
         * empty and are not copied from params.
         */
        public Builder(PKIXBuilderParameters params) {
            this.baseParams = new org.bouncycastle.jcajce.PKIXExtendedParameters.Builder(params).build();
            this.maxPathLength = params.getMaxPathLength();
        }

        public static org.bouncycastle.jcajce.PKIXExtendedParameters getBaseParams(Builder builder) {
            return builder.baseParams;
        }

        public static int getMaxPathLength(Builder builder) {
            return builder.maxPathLength;
        }

        public static Set getCertificates(Builder builder) {
            return builder.certificates;
        }

        public Builder setMaxPathLength(int maxPathLength) {
            // -1 is accepted; PKIXBuilderParameters uses it for no limit. Any value from 0 up is
            // stored as given.
            if (maxPathLength < -1) {
                throw new InvalidParameterException("The maximum path length parameter can not be less than -1.");
            }
            this.maxPathLength = maxPathLength;
            return this;
        }

        public Builder addCertificates(Set<X509Certificate> certificates) {
            // Calls add up over repeated use, and duplicates collapse by set equality. A null set
            // throws NullPointerException.
            this.certificates.addAll(certificates);
            return this;
        }

        public PKIXExtendedParameters build() {
            // The builder's set is shared with the result, not copied.
            return new PKIXExtendedParameters(this);
        }
    }
}
