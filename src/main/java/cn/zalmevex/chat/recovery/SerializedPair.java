/*
 * Reads an object identifier and then a tagged object from an ASN.1 sequence parser, in that
 * order, and returns parts of the tagged object by tag number.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1SequenceParser;
import org.bouncycastle.asn1.ASN1TaggedObjectParser;

public class SerializedPair {

    public ASN1ObjectIdentifier keyInfo;
    public ASN1TaggedObjectParser dataTable;

    public SerializedPair(ASN1SequenceParser inputReader) throws IOException {
        // The casts throw ClassCastException unless the sequence starts with an identifier
        // followed by a tagged object.
        keyInfo = ((ASN1ObjectIdentifier) inputReader.readObject());
        dataTable = ((ASN1TaggedObjectParser) inputReader.readObject());
    }

    public ASN1Encodable getDataRecord(int row) throws IOException {
        // The row is passed as the tag number, with explicit tagging.
        return (dataTable != null) ? dataTable.getObjectParser(row, true) : null;
    }

    public ASN1ObjectIdentifier getKeyInfo() {
        return keyInfo;
    }

}
