/*
 * PKIX validation parameters that add a maximum path length, default 5, and an
 * excluded-certificates set to the Bouncy Castle extended parameters. getInstance and clone first
 * build a new object from trust anchors and target constraints, then copy the remaining settings
 * through setParams. setParams takes the extended fields from another instance of this class and
 * the path length from builder parameters.
 */
package cn.zalmevex.chat.recovery;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXParameters;
import java.security.cert.X509CertSelector;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.bouncycastle.x509.ExtendedPKIXParameters;
import org.bouncycastle.util.Selector;
import org.bouncycastle.x509.X509CertStoreSelector;

public class ExtendedPkixParams extends ExtendedPKIXParameters {
    public int maxPathLength = 5;
    public Set certStores = Collections.EMPTY_SET;

    public ExtendedPkixParams(Set trustAnchors, Selector targetConstraints) throws InvalidAlgorithmParameterException {
        super(trustAnchors);
        this.setTargetConstraints(targetConstraints);
    }

    public static ExtendedPKIXParameters getInstance(PKIXParameters params) {
        ExtendedPkixParams ret;
        try {
            // The target constraints must be an X509CertSelector; a failed cast or constructor
            // error becomes a RuntimeException carrying only the message.
            ret = new ExtendedPkixParams(params.getTrustAnchors(),
                    X509CertStoreSelector.getInstance((X509CertSelector) params.getTargetCertConstraints()));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

        ret.setParams(params);

        return ret;
    }

    @Override
    public void setParams(PKIXParameters params) {
        // The base settings are copied first, then the fields this class adds.
        super.setParams(params);
        if (params instanceof ExtendedPkixParams) {
            ExtendedPkixParams _params = (ExtendedPkixParams) params;
            this.maxPathLength = _params.maxPathLength;
            // A fresh HashSet, so later changes to the source's set do not reach this object.
            this.certStores = new HashSet(_params.certStores);
        }

        if (params instanceof PKIXBuilderParameters) {
            // Runs after the copy above; for plain PKIXParameters the current path length is kept,
            // which is 5 on a new object.
            maxPathLength = ((PKIXBuilderParameters) params).getMaxPathLength();
        }
    }

    @Override
    public Object clone() {
        ExtendedPkixParams extParams;
        try {
            extParams = new ExtendedPkixParams(this.getTrustAnchors(), getTargetConstraints());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

        extParams.setParams(this);

        return extParams;
    }

    public Set getExcludedCerts() {
        // Read-only view of the stored set, which the setter already copied from the caller's set.
        return Collections.unmodifiableSet(certStores);
    }

    public void setExcludedCerts(Set certStores) {
        if (certStores == null) {
            // Null resets to the shared immutable empty set.
            this.certStores = Collections.EMPTY_SET;
        } else {
            this.certStores = new HashSet(certStores);
        }
    }

    public void setMaxPathLength(int maxPathLength) {
        // Values from -1 upward are stored; -2 or lower throws.
        if (maxPathLength < -1) {
            throw new InvalidParameterException("The maximum path length parameter can not be less than -1.");
        }

        this.maxPathLength = maxPathLength;
    }

    public int getMaxPathLength() {
        return maxPathLength;
    }
}
