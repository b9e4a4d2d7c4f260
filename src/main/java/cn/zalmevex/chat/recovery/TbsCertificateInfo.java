package cn.zalmevex.chat.recovery;

/**
 * Positional view of a sequence: four required entries, then an optional fifth for extensions.
 */
public class TbsCertificateInfo extends jd5 {
    public bi5 version;
    public sk5 signature;
    public ed5 issuer;
    public ed5 subject;
    public tt5 extensions;

    /**
     * Returns the same instance when it already has this type and null for null; anything else
     * goes through pd5.do__11.
     */
    public static TbsCertificateInfo getInstance(Object obj) {
        if (obj instanceof TbsCertificateInfo) {
            return (TbsCertificateInfo) obj;
        }
        if (obj != null) {
            return new TbsCertificateInfo(pd5.do__11(obj));
        }
        return null;
    }

    public TbsCertificateInfo(pd5 sequence) {
        this.version = bi5.do__4(sequence.do__12(0));
        this.signature = sk5.do__7(sequence.do__12(1));
        this.issuer = ed5.do__10(sequence.do__12(2));
        this.subject = ed5.do__10(sequence.do__12(3));
        // Index 4 is read only when present, and entries past it are ignored.
        if (sequence.size() > 4) {
            this.extensions = tt5.do__7(sequence.do__12(4));
        }
    }

    public sk5 getSignature() {
        return this.signature;
    }

    public tt5 getExtensions() {
        return this.extensions;
    }

    public bi5 getVersion() {
        return this.version;
    }

    public ed5 getIssuer() {
        return this.issuer;
    }

    @Override
    public od5 if__3() {
        bd5 vector = new bd5();
        vector.do__5(this.version);
        vector.do__5(this.signature);
        vector.do__5(this.issuer);
        vector.do__5(this.subject);
        tt5 extensions = this.extensions;
        // Extensions are written only when set, so a four-entry input encodes back to four
        // entries.
        if (extensions != null) {
            vector.do__5(extensions);
        }
        return new mf5(vector);
    }

    public ed5 getSubject() {
        return this.subject;
    }
}
