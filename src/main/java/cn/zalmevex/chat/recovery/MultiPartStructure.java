package cn.zalmevex.chat.recovery;

import java.util.Enumeration;

public class MultiPartStructure extends jd5 {
    public hd5 version;
    public hk5 scheme;
    public vs5 keyAlgorithm;
    public rd5 firstOptional;
    public vs5 signatureAlgorithm;
    public ld5 payload;
    public rd5 secondOptional;

    /**
     * Same instance for this type, null for null; anything else is read as a sequence by
     * pd5.do__11.
     */
    public static MultiPartStructure getInstance(Object obj) throws IllegalArgumentException {
        if (obj instanceof MultiPartStructure) {
            return (MultiPartStructure) obj;
        }
        if (obj != null) {
            return new MultiPartStructure(pd5.do__11(obj));
        }
        return null;
    }

    public MultiPartStructure(hk5 scheme, vs5 signatureStructure, pi5 keySerial, vs5 emptyName, ld5 encryptedContentInfo, pi5 readingPermit) {
        // version is derived, never passed in: 3 when scheme.byte__2() is true, otherwise 1.
        this.version = scheme.byte__2() ? new hd5(3L) : new hd5(1L);
        this.scheme = scheme;
        this.keyAlgorithm = signatureStructure;
        // The pi5 arguments are converted through rd5.do__11; the other constructor stores rd5
        // values as given.
        this.firstOptional = rd5.do__11(keySerial);
        this.signatureAlgorithm = emptyName;
        this.payload = encryptedContentInfo;
        this.secondOptional = rd5.do__11(readingPermit);
    }

    public MultiPartStructure(hk5 scheme, vs5 signatureStructure, rd5 keySerial, vs5 emptyName, ld5 encryptedContentInfo, rd5 readingPermit) {
        this.version = scheme.byte__2() ? new hd5(3L) : new hd5(1L);
        this.scheme = scheme;
        this.keyAlgorithm = signatureStructure;
        this.firstOptional = keySerial;
        this.signatureAlgorithm = emptyName;
        this.payload = encryptedContentInfo;
        this.secondOptional = readingPermit;
    }

    /**
     * Reads strictly by position; a missing required element makes nextElement throw, and a first
     * element that is not an hd5 fails the cast.
     */
    public MultiPartStructure(pd5 sequence) {
        Enumeration enumeration = sequence.else__2();
        this.version = (hd5) enumeration.nextElement();
        this.scheme = hk5.do__4(enumeration.nextElement());
        this.keyAlgorithm = vs5.do__4(enumeration.nextElement());
        Object nextElement = enumeration.nextElement();
        // The optional first field is detected only by being a vd5; its tag number is not checked.
        if (nextElement instanceof vd5) {
            this.firstOptional = rd5.do__8((vd5) nextElement, false);
            nextElement = enumeration.nextElement();
        } else {
            this.firstOptional = null;
        }
        this.signatureAlgorithm = vs5.do__4(nextElement);
        this.payload = ld5.do__11(enumeration.nextElement());
        // Any single trailing element is taken as secondOptional and must be a vd5; further
        // elements are ignored.
        if (enumeration.hasMoreElements()) {
            this.secondOptional = rd5.do__8((vd5) enumeration.nextElement(), false);
        } else {
            this.secondOptional = null;
        }
    }

    public vs5 getKeyAlgorithm() {
        return this.keyAlgorithm;
    }

    public vs5 getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public ld5 getPayload() {
        return this.payload;
    }

    public hk5 getScheme() {
        return this.scheme;
    }

    public rd5 getSecondOptional() {
        return this.secondOptional;
    }

    @Override
    public od5 if__3() {
        bd5 vector = new bd5();
        // Order must match the parsing constructor, which reads by position.
        vector.do__5(this.version);
        vector.do__5(this.scheme);
        vector.do__5(this.keyAlgorithm);
        if (this.firstOptional != null) {
            // Tags 0 and 1 keep the two optional fields apart, and false matches the false passed
            // to rd5.do__8 when parsing.
            vector.do__5(new tf5(false, 0, this.firstOptional));
        }
        vector.do__5(this.signatureAlgorithm);
        vector.do__5(this.payload);
        if (this.secondOptional != null) {
            vector.do__5(new tf5(false, 1, this.secondOptional));
        }
        return new mf5(vector);
    }

    public hd5 getVersion() {
        return this.version;
    }

    public rd5 getFirstOptional() {
        return this.firstOptional;
    }
}
