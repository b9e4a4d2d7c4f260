/*
 * Turns the text value of a distinguished-name attribute into the ASN.1 primitive to encode for
 * that attribute's OID. A value starting with '#' is treated as hex-encoded DER and decoded by the
 * inherited convertHexEncoded. Any other value is checked for a leading backslash, and then the
 * OID picks IA5String, GeneralizedTime or PrintableString, with UTF8String for every other case.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.X509NameEntryConverter;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERUTF8String;

public class AttributeValueConverter
    extends X509NameEntryConverter
{
    @Override
    public ASN1Primitive getConvertedValue(
        ASN1ObjectIdentifier oid,
        String          value)
    {
        // The length check runs before charAt, so an empty value skips both prefix tests and ends
        // up as an empty UTF8String. A hex value that fails to decode becomes an unchecked
        // exception that names the OID.
        if (value.length() != 0 && value.charAt(0) == '#')
        {
            try
            {
                return convertHexEncoded(value, 1);
            }

            catch (IOException e)
            {
                throw new RuntimeException("can't recode value for oid " + oid.getId());
            }
        }
        else
        {
            // One leading backslash is dropped, so "\#abc" is encoded as the text "#abc" and is
            // not decoded as hex.
            if (value.length() != 0 && value.charAt(0) == '\\')
            {
                value = value.substring(1);
            }
            if (oid.equals(X509Name.EmailAddress)
                || oid.equals(X509Name.DC))
            {
                return new DERIA5String(value);
            }
            if (oid.equals(X509Name.DATE_OF_BIRTH))
            {
                    // The GeneralizedTime string constructor parses the text, so a date of birth
                    // in any other form fails here and does not fall back to UTF8String.
                    return new DERGeneralizedTime(value);
            }
            else if (oid.equals(X509Name.C)
                || oid.equals(X509Name.SN)
                || oid.equals(X509Name.DN_QUALIFIER)
                || oid.equals(X509Name.TELEPHONE_NUMBER))
            {
                return new DERPrintableString(value);
            }
        }

        // Reached for any OID not matched above, and for the hex branch only when it returns.
        return new DERUTF8String(value);
    }
}
