package cn.zalmevex.chat.recovery;

public class CertifiedKeyPair
    extends jd5
{
    public gh5                  certOrEncCert;
    public bl5 privateKey;
    public el5 publicationInfo;

    public CertifiedKeyPair(gh5 certOrEncCert)
    {
        this(certOrEncCert, null, null);
    }
    
    public CertifiedKeyPair(gh5 certOrEncCert, bl5 privateKey, el5 publicationInfo)
    {
        if (certOrEncCert == null)
        {
            throw new IllegalArgumentException("'certOrEncCert' cannot be null");
        }

        this.certOrEncCert = certOrEncCert;
        this.privateKey = privateKey;
        this.publicationInfo = publicationInfo;
    }

    /**
     * Element 0 is required. With exactly two elements, tag 0 is read as the private key and any
     * other tag as publication info. With three or more elements, element 1 is always the private
     * key and element 2 the publication info, and their tag numbers are not checked. With one
     * element, both optional fields stay null.
     */
    public CertifiedKeyPair(pd5 seq)
    {
        certOrEncCert = gh5.do__4(seq.do__12(0));

        if (seq.size() >= 2)
        {
            if (seq.size() == 2)
            {
                vd5 tagged = vd5.do__11(seq.do__12(1));
                
                switch (tagged.int__3())
                {
                case 0:
                    privateKey = bl5.do__4(tagged.else__2());
                    break;
                default:
                    publicationInfo = el5.do__4(tagged.else__2());
                    break;
                }
            }
            else
            {
                privateKey = bl5.do__4(vd5.do__11(seq.do__12(1)));
                publicationInfo = el5.do__4(vd5.do__11(seq.do__12(2)));
            }
        }
    }

    /**
     * Returns an existing instance as it is, returns null for null, and otherwise parses the
     * object as a sequence.
     */
    public static CertifiedKeyPair getInstance(Object o)
    {
        if (o instanceof CertifiedKeyPair)
        {
            return (CertifiedKeyPair)o;
        }

        if (o != null)
        {
            return new CertifiedKeyPair(pd5.do__11(o));
        }
        
        return null;
    }

    public gh5 getCertOrEncCert()
    {
        return certOrEncCert;
    }

    public bl5 getPrivateKey()
    {
        return privateKey;
    }

    public el5 getPublicationInfo()
    {
        return publicationInfo;
    }

    /**
     * <pre>
     * SEQUENCE {
     *     certOrEncCert,
     *     privateKey      [0] OPTIONAL,
     *     publicationInfo [1] OPTIONAL
     * }
     * </pre>
     * @return a basic ASN.1 object representation.
     */
    @Override
    public od5 if__3()
    {
        // Null optional fields are left out. Tags 0 and 1 must match the numbers read back by the
        // sequence constructor.
        bd5 v = new bd5();
        v.do__5(certOrEncCert);
        if (privateKey != null)
        {
            v.do__5(new tf5(true, 0, privateKey));
        }
        if (publicationInfo != null)
        {
            v.do__5(new tf5(true, 1, publicationInfo));
        }
        return new mf5(v);
    }         

}
