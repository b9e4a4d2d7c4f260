/*
 * Builds a BER tagged value whose contents are prepared as bytes when it is constructed and then
 * written with an indefinite length. Its constructors take one of three inputs: a vector to
 * concatenate, a ConfigProvider's encoding (whole when explicit, without its header when
 * implicit), or ready-made bytes. Each hands a constructed flag, a tag number and the contents to
 * BaseTaggedObject.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;

public
class ConstructedTaggedObject
    extends BaseTaggedObject
{
    public ConstructedTaggedObject(int tagNo, ASN1EncodableVector contentsElements)
    {
        super(true, tagNo, encodeVector(contentsElements));
    }

    public ConstructedTaggedObject(
        int tagNo,
        ConfigProvider object)
        throws IOException
    {
        this(true, tagNo, object);
    }

    public ConstructedTaggedObject(
        boolean explicit,
        int tagNo,
        ConfigProvider object)
        throws IOException
    {
        // Explicit tagging nests a complete element, so the result is always constructed; implicit
        // tagging takes the flag from the inner object.
        super(explicit || object.getConfig().isConstructed(), tagNo, encodeContent(explicit, object));
    }

    public ConstructedTaggedObject(
            boolean constructed,
            int tagNo,
            byte[] contentsElement)
    {
        super(constructed, tagNo, contentsElement);
    }

    public static byte[] encodeVector(ASN1EncodableVector v)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        for (int i = 0; i != v.size(); i++)
        {
            try
            {
                byte[] foo = ((ASN1Object)v.get(i)).getEncoded("BER");

                bOut.write(foo);
            }
            catch (IOException e)
            {
                // The checked IOException is rethrown as an unchecked parsing exception, so the
                // vector constructor needs no throws clause; an empty vector gives empty contents.
                throw new ASN1ParsingException("malformed object: " + e, e);
            }
        }

        return bOut.toByteArray();
    }

    public static byte[] encodeContent(boolean explicit, ConfigProvider object)
        throws IOException
    {
        byte[] encoded = object.getConfig().getEncoded("BER");

        if (explicit)
        {
            return encoded;
        }
        else
        {
            // Implicit tagging replaces the inner tag, so its tag and length bytes are dropped: a
            // 5-byte encoding with a 2-byte header leaves the 3 content bytes.
            int skip = BaseTaggedObject.getHeaderLength(encoded);

            byte[] tmp = new byte[encoded.length - skip];
            System.arraycopy(encoded, skip, tmp, 0, tmp.length);
            return tmp;
        }
    }

    @Override
    public void encode(
        ProtoWriter out)
        throws IOException
    {
        // 64 is passed for primitive and 96 for constructed; after the tag, 0x80 is the BER
        // indefinite-length marker, and the two zero bytes are the end-of-contents octets that
        // close it.
        out.writeTag(constructed ? 96 : 64, tagNo);
        out.writeByte(0x80);
        out.writeRawBytes(bytes);
        out.writeByte(0x00);
        out.writeByte(0x00);
    }
}
