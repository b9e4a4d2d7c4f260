package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;

public class DerTaggedObject extends BaseTaggedObject
{

    /**
     * create an explicitly tagged object.
     */
    public DerTaggedObject(
         int                tagNo,
         ConfigProvider         sensor)
        throws IOException
    {
        this(true, tagNo, sensor);
    }

    /**
     * Create a tagged object. It is explicit if explicit is true or the
     * wrapped object is constructed.
     * <p>
     * If the tagging is explicit the contents keep the full encoding of the
     * wrapped object. If tagging is implicit then the encoded length is the
     * length contained in the sensor minus the length of the implicit tag header.
     *
     * @param explicit true if an explicitly tagged object.
     * @param tagNo the tag number for this object.
     * @param sensor the object to be tagged.
     */
    public DerTaggedObject(
         boolean            explicit,
         int                tagNo,
         ConfigProvider         sensor)
        throws IOException
    {
        // The first argument is true when explicit tagging is requested, and also whenever the
        // wrapped object is constructed, whatever the flag says.
        super(explicit || sensor.getConfig().isConstructed(), tagNo, getEncodedContents(explicit, sensor));
    }

    public DerTaggedObject(
         int                tagNo,
         ASN1EncodableVector     v)
    {
        super(true, tagNo, encodeVector(v));
    }

    /**
     * create an implicitly tagged object from already encoded contents.
     */
    public DerTaggedObject(
        int            tagNo,
        byte[]         bytes)
    {
        this(false, tagNo, bytes);
    }

    public DerTaggedObject(
        boolean        explicit,
        int            tagNo,
        byte[]         bytes)
    {
        super(explicit, tagNo, bytes);
    }

    /**
     * Concatenates the DER encoding of each element in index order, so an empty vector yields an
     * empty array. An IOException is rethrown unchecked as ASN1ParsingException, which is why this
     * declares no checked exception.
     */
    public static byte[] encodeVector(ASN1EncodableVector  v)
    {
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();

        for (int i = 0; i != v.size(); i++)
        {
            try
            {
                bOut.write(((ASN1Object)v.get(i)).getEncoded("DER"));
            }
            catch (IOException e)
            {
                throw new ASN1ParsingException("malformed object: " + e, e);
            }
        }

        return bOut.toByteArray();
    }

    public static byte[] getEncodedContents(
         boolean            explicit,
         ConfigProvider         sensor)
        throws IOException
    {
        byte[]   bytes = sensor.getConfig().getEncoded("DER");

        // Explicit tagging keeps the wrapped object's full DER encoding.
        if (explicit)
        {
            return bytes;
        }
        else
        {
            // For implicit tagging the first getHeaderLength(bytes) bytes are dropped: a 7-byte encoding
            // with diff 2 leaves 5 content bytes.
            int diff = getHeaderLength(bytes);
            byte[] tmp = new byte[bytes.length - diff];
            System.arraycopy(bytes, diff, tmp, 0, tmp.length);

            return tmp;
        }
    }

    @Override
    public void encode(ProtoWriter out)
        throws IOException
    {
        // 64 is the context-specific class bit; 96 also sets the constructed bit (32).
        out.writeTaggedBytes(constructed ? 96 : 64, tagNo, bytes);
    }
}
