package cn.zalmevex.chat.recovery;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

public class AttributeValueConverter
    extends AbstractNameStyle
{
    @Override
    public ASN1Primitive encodeStringValue(
        ASN1ObjectIdentifier oid,
        String          value)
    {
        // A leading '#' marks a hex-encoded value, decoded from the next character. Empty values
        // skip both prefix checks.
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
            // A single leading backslash is removed before encoding.
            if (value.length() != 0 && value.charAt(0) == '\\')
            {
                value = value.substring(1);
            }
            // Email and DC use IA5. Country, serial number, DN qualifier and telephone use
            // PrintableString. Other OIDs fall through to UTF8String.
            if (oid.equals(X500NameAttributes.EMAIL_ADDRESS)
                || oid.equals(X500NameAttributes.DC))
            {
                return new DerIa5String(value);
            }
            if (oid.equals(X500NameAttributes.DATE_OF_BIRTH))
            {
                    return new DerGeneralizedTime(value);
            }
            else if (oid.equals(X500NameAttributes.COUNTRY)
                || oid.equals(X500NameAttributes.SERIAL_NUMBER)
                || oid.equals(X500NameAttributes.DN_QUALIFIER)
                || oid.equals(X500NameAttributes.TELEPHONE_NUMBER))
            {
                return new DerPrintableString(value);
            }
        }

        return new DerUtf8String(value);
    }
}
