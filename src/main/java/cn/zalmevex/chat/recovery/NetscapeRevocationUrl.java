/*
 * Copies an IA5 string's text and prints it prefixed with NetscapeRevocationURL.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.DERIA5String;

public class NetscapeRevocationUrl extends DERIA5String {
    public NetscapeRevocationUrl(DERIA5String url) {
        super(url.getString());
    }

    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }

}
