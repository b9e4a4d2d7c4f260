/*
 * Walks an ASN.1 sequence element by element, keeping at most one element read ahead in pending so
 * optional fields can be tested and left for the next read. The constructor takes the first
 * element as an integer header. Each read method then fills pending from the parser if it is
 * empty, converts it when it has the expected shape, and clears it once consumed. Optional readers
 * return null and keep pending when the element does not match, so calls must follow the element
 * order of the encoded structure.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1SequenceParser;
import org.bouncycastle.asn1.ASN1SetParser;
import org.bouncycastle.asn1.ASN1TaggedObjectParser;

/**
 * Reads the parts of a sequence one at a time.
 */
public class Asn1ObjectReader
{
    public ASN1SequenceParser parser;
    
    public ASN1Integer header;
    
    /**
     * One element read ahead but not yet consumed; null means the next read pulls a fresh element
     * from the parser.
     */
    public ASN1Encodable pending;
    /**
     * Set by readTaggedSequence so that readSequence does not try the optional [0] element a
     * second time.
     */
    public boolean peeked;
    
    public Asn1ObjectReader(
        ASN1SequenceParser parser)
        throws IOException
    {
        this.parser = parser;
        // Read first, so every later read starts at the second element; getInstance throws if that
        // element is not an integer.
        this.header = ASN1Integer.getInstance(parser.readObject());
    }
    
    public TaggedSequence readTaggedSequence()
        throws IOException
    {
        // Marked before anything is read, so readSequence skips this step even when no [0] element
        // turns up.
        peeked = true;
        if (pending == null)
        {
            pending = parser.readObject();
        }

        // only an object tagged [0] is read here
        if (pending instanceof ASN1TaggedObjectParser)
        {
            if (((ASN1TaggedObjectParser)pending).getTagNo() == 0)
            {
                // Tag [0] is read with implicit tagging as a sequence, universal tag number 16.
                ASN1Encodable    tagged = (ASN1SequenceParser) ((ASN1TaggedObjectParser)pending).getObjectParser(16, false);

                pending = null;

                return TaggedSequence.getInstance(tagged.toASN1Primitive());
            }
        }
        
        // Any other element stays in pending for the next read.
        return null;
    }

    public ASN1SetParser readSequence()
        throws IOException
    {
        if (!peeked)
        {
            this.readTaggedSequence(); // skip past the optional tagged part
        }
        if (pending == null)
        {
            pending = parser.readObject();
        }

        // The element after the optional [0] part is taken as a set parser; any other type fails
        // this cast.
        ASN1SetParser tmp = (ASN1SetParser)pending;

        pending = null;
        
        return tmp;
    }

    public ASN1SetParser readNullableSequence()
        throws IOException
    {
        if (null == pending)
        {
            pending = parser.readObject();
        }

        if (null != pending)
        {
            // Tag number 17 is the universal SET tag, so the tagged contents are parsed implicitly
            // as a set.
            ASN1SetParser tmp = (ASN1SetParser)((ASN1TaggedObjectParser)pending).getObjectParser(17, false);

            pending = null;

            return tmp;
        }

        return null;
    }

    public ASN1SetParser readOptionalSequence() throws IOException
    {
        if (null == pending)
        {
            pending = parser.readObject();
        }

        // An untagged element makes this return null and stays pending, which makes the field
        // optional.
        if (pending instanceof ASN1TaggedObjectParser)
        {
            ASN1SetParser tmp = (ASN1SetParser)((ASN1TaggedObjectParser)pending).getObjectParser(17, false);

            pending = null;

            return tmp;
        }

        return null;
    }


    public ASN1Integer getHeader()
    {
        return header;
    }

    public SerializedPair readNextConstructed() throws IOException
    {
        return this.readConstructed();
    }

    public AlgorithmIdentifier readTaggedSet()
            throws IOException
    {
        if (pending == null)
        {
            pending = parser.readObject();
        }

        if (pending instanceof ASN1TaggedObjectParser)
        {
            // The false argument selects implicit tagging, where the context tag replaces the
            // element's own tag.
            AlgorithmIdentifier tmp = AlgorithmIdentifier.getInstance((ASN1TaggedObject)pending.toASN1Primitive(), false);

            pending = null;
            return tmp;
        }

        return null;
    }

    public SerializedPair readConstructed()
            throws IOException
    {
        if (pending == null)
        {
            pending = parser.readObject();
        }

        SerializedPair tmp = null;
        // pending stays null only when the parser has no elements left, so this returns null at
        // the end of the sequence.
        if (pending != null)
        {
            tmp = new SerializedPair((ASN1SequenceParser)pending);

            pending = null;
        }

        return tmp;
    }

    public ASN1OctetString readNextPrimitive() throws IOException
    {
        if (pending == null)
        {
            pending = parser.readObject();
        }

        // Consumes the element unconditionally; getInstance throws if it is not an octet string.
        ASN1OctetString tmp = ASN1OctetString.getInstance(pending.toASN1Primitive());
        pending = null;
        return tmp;
    }

    public AlgorithmIdentifier readTaggedPrimitive()
            throws IOException
    {
        if (pending == null)
        {
            pending = parser.readObject();
        }

        AlgorithmIdentifier tmp = null;
        if (pending != null)
        {
            tmp = AlgorithmIdentifier.getInstance(((ASN1SequenceParser)pending).toASN1Primitive());

            pending = null;
        }

        return tmp;
    }
}
