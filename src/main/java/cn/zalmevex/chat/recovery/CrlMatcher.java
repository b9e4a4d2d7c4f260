/*
 * Selects CRLs by wrapping a standard CRLSelector with optional checks on a CRL's number, delta
 * indicator and authority key identifier extensions. A Builder takes a clone of the selector and
 * collects the options, and the constructor copies them into a CrlMatcher. Its match runs the
 * extension checks on X509CRL objects before deferring to the wrapped selector. Because
 * CertStore.getCRLs accepts only a CRLSelector, findCrls wraps the matcher in CrlSelectorAdapter,
 * which sends each match call back to the matcher.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.util.Selector;
import org.bouncycastle.asn1.x509.Extension;

/**
 * Wraps a CRLSelector with extra checks on a CRL's number and authority key identifier extensions.
 */
public class CrlMatcher<T extends CRL>
    implements Selector<T>
{
    public final CRLSelector selector;
    public final boolean requireCrlNumber;
    public final boolean excludeDeltaCrl;
    public final BigInteger maxCrlNumber;
    public final byte[] authorityKeyId;
    public final boolean checkAuthorityKeyId;

    /**
     * Copies each builder value once, so later setter calls on the builder don't change a matcher
     * already built.
     */
    public CrlMatcher(
        Builder builder)
    {
        this.selector = Builder.getSelector(builder);
        this.requireCrlNumber = Builder.isRequireCrlNumber(builder);
        this.excludeDeltaCrl = Builder.isExcludeDeltaCrl(builder);
        this.maxCrlNumber = Builder.getMaxCrlNumber(builder);
        this.authorityKeyId = Builder.getAuthorityKeyId(builder);
        this.checkAuthorityKeyId = Builder.isCheckAuthorityKeyId(builder);
    }

    public static class Builder
    {
        public final CRLSelector selector;

        public boolean requireCrlNumber = false;
        public boolean excludeDeltaCrl = false;
        public BigInteger maxCrlNumber = null;
        public byte[] authorityKeyId = null;
        public boolean checkAuthorityKeyId = false;

        public Builder(CRLSelector selector)
        {
            // Cloned so that later changes to the caller's selector object don't alter what this
            // builder, and any matcher built from it, accepts.
            this.selector = (CRLSelector)selector.clone();
        }

        public static CRLSelector getSelector(Builder builder)
        {
            return builder.selector;
        }

        public static boolean isExcludeDeltaCrl(Builder builder)
        {
            return builder.excludeDeltaCrl;
        }

        public static boolean isRequireCrlNumber(Builder builder)
        {
            return builder.requireCrlNumber;
        }

        public static BigInteger getMaxCrlNumber(Builder builder)
        {
            return builder.maxCrlNumber;
        }

        public static byte[] getAuthorityKeyId(Builder builder)
        {
            return builder.authorityKeyId;
        }

        public static boolean isCheckAuthorityKeyId(Builder builder)
        {
            return builder.checkAuthorityKeyId;
        }

        public Builder setExcludeDeltaCrl(boolean excludeDeltaCrl)
        {
            this.excludeDeltaCrl = excludeDeltaCrl;
            return this;
        }

        public CrlMatcher<? extends CRL> build()
        {
            return new CrlMatcher<CRL>(this);
        }

        /**
         * Returns nothing, unlike the requireCrlNumber and excludeDeltaCrl setters, so it cannot
         * end a chained call; null turns the upper-bound check off.
         */
        public void setMaxCrlNumber(BigInteger crlNumber)
        {
            this.maxCrlNumber = crlNumber;
        }

        public void setAuthorityKeyId(byte[] authorityKeyId)
        {
            // Stored as a copy so the caller can reuse its array; null means a matching CRL must
            // have no authority key identifier extension when checking is on.
            this.authorityKeyId = Arrays.clone(authorityKeyId);
        }

        public void setCheckAuthorityKeyId(boolean checkAuthorityKeyId)
        {
            this.checkAuthorityKeyId = checkAuthorityKeyId;
        }

        public Builder setRequireCrlNumber(boolean requireCrlNumber)
        {
            this.requireCrlNumber = requireCrlNumber;
            return this;
        }
    }


    /**
     * Presents the matcher as an X509CRLSelector for CertStore.getCRLs. Criteria copied from a
     * wrapped X509CRLSelector are exposed through the getters, but match always decides through
     * the owner's match.
     */
    public static class CrlSelectorAdapter
        extends X509CRLSelector
    {
        public final CrlMatcher owner;

        public CrlSelectorAdapter(CrlMatcher owner)
        {
            this.owner = owner;

            // Only an X509CRLSelector carries criteria to copy; for other selectors the adapter
            // keeps its defaults, and filtering still happens in the owner's match.
            if (CrlMatcher.getSelector(owner) instanceof X509CRLSelector)
            {
                X509CRLSelector s = (X509CRLSelector)CrlMatcher.getSelector(owner);

                setCertificateChecking(s.getCertificateChecking());
                setDateAndTime(s.getDateAndTime());
                setIssuers(s.getIssuers());
                setMinCRLNumber(s.getMinCRL());
                setMaxCRLNumber(s.getMaxCRL());
            }
        }

        @Override
        public boolean match(CRL crl)
        {
            // With no owner, any non-null CRL is accepted; otherwise the matcher's checks and its
            // wrapped selector decide, and the criteria copied in the constructor are never tested
            // here.
            return owner == null
                   ? (crl != null)
                   : owner.match(crl);
        }
    }


    public static CRLSelector getSelector(CrlMatcher matcher)
    {
        return matcher.selector;
    }

    public static Collection<? extends CRL> findCrls(CrlMatcher selector, CertStore certStore)
        throws CertStoreException
    {
        return certStore.getCRLs(new CrlSelectorAdapter(selector));
    }

    @Override
    public boolean match(CRL obj)
    {
        // Non-X509 CRLs skip every extension check and are judged only by the wrapped selector.
        if (obj instanceof X509CRL)
        {
            ASN1Integer crlNumber = null;

            try
            {
                // getExtensionValue returns the DER OCTET STRING wrapping the extension, so the
                // octets are unwrapped before the INTEGER is parsed; a malformed value rejects the
                // CRL through the catch below.
                byte[] extValue = ((X509CRL)obj).getExtensionValue(Extension.cRLNumber.getId());
                if (extValue != null)
                {
                    crlNumber = ASN1Integer.getInstance(ASN1OctetString.getInstance(extValue).getOctets());
                }
            }
            catch (Exception ex)
            {
                return false;
            }

            if (isRequireCrlNumber() && crlNumber == null)
            {
                return false;
            }
            if (isExcludeDeltaCrl()
                && ((X509CRL)obj).getExtensionValue(Extension.deltaCRLIndicator.getId()) != null)
            {
                return false;
            }
            // BigInteger.compareTo returns 1 only when greater: with a bound of 5, number 7 gives
            // 1 and is rejected, number 5 gives 0 and passes. A CRL with no number skips this
            // check unless requireCrlNumber already rejected it.
            if (crlNumber != null && maxCrlNumber != null
                                  && crlNumber.getValue().compareTo(maxCrlNumber) == 1)
            {
                return false;
            }

            if (checkAuthorityKeyId)
            {
                // The raw extension value, still in its OCTET STRING wrapper, is compared byte for
                // byte with the configured identifier, so that identifier must be supplied in the
                // same encoded form.
                byte[] actual = ((X509CRL)obj).getExtensionValue(Extension.authorityKeyIdentifier.getId());

                if (authorityKeyId == null)
                {
                    if (actual != null)
                    {
                        return false;
                    }
                }
                else
                {
                    // Arrays.areEqual is false when actual is null, so a CRL lacking the extension
                    // fails once an identifier is set.
                    if (!Arrays.areEqual(actual, authorityKeyId))
                    {
                        return false;
                    }
                }
            }
        }

        // Reached only after every enabled extension check passes, so the wrapped selector has the
        // final say.
        return selector.match(obj);
    }

    @Override
    public Object clone()
    {
        // Returns this same instance instead of a copy; callers that clone the matcher share it.
        return this;
    }

    public X509Certificate getCertificateChecking2()
    {
        if (selector instanceof X509CRLSelector)
        {
            return ((X509CRLSelector)selector).getCertificateChecking();
        }
        return null;
    }

    public BigInteger getMaxCrlNumber()
    {
        return maxCrlNumber;
    }

    public byte[] getAuthorityKeyId()
    {
        // Returns a copy so callers cannot change the matcher's array; null stays null.
        return Arrays.clone(authorityKeyId);
    }

    public boolean isExcludeDeltaCrl()
    {
        return excludeDeltaCrl;
    }

    public boolean isRequireCrlNumber()
    {
        return requireCrlNumber;
    }

    public boolean isCheckAuthorityKeyId()
    {
        return checkAuthorityKeyId;
    }
}
