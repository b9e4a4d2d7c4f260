package cn.zalmevex.chat.recovery;

/**
 * Sequence of an object identifier and its explicitly tagged [0] parameters.
 */
public  class AlgorithmIdentifierHolder extends jd5 {
	  
    public ObjectIdentifier algorithm;
    public ConfigProvider parameters;
    
    public AlgorithmIdentifierHolder(
            ObjectIdentifier algorithm,
            ConfigProvider parameters)
        {
            this.algorithm = algorithm;
            this.parameters = parameters;
        }

    /**
     * Element 0 must be an ObjectIdentifier and element 1 a vd5, or the casts throw
     * ClassCastException.
     */
    public AlgorithmIdentifierHolder(pd5 seq)
        {
            this.algorithm = (ObjectIdentifier)seq.do__12(0);
            this.parameters = ((vd5)seq.do__12(1)).else__2();
        }

    /**
     * Returns an existing holder unchanged, null for null, and otherwise parses the input as a
     * pd5.
     */
    public static AlgorithmIdentifierHolder getInstance(
        Object  o)
        {
            if (o instanceof AlgorithmIdentifierHolder)
            {
                return (AlgorithmIdentifierHolder)o;
            }

            if (o != null)
            {
                return new AlgorithmIdentifierHolder(pd5.do__11(o));
            }

            return null;
        }

        public ConfigProvider getParameters() {
			return parameters;
		}

		@Override
		public od5 if__3()
        {
            // Same order the pd5 constructor reads: algorithm first, then parameters tagged 0.
            bd5   v = new bd5();

            v.do__5(algorithm);
            v.do__5(new tf5(0, parameters));

            return new mf5(v);
        }

		public ObjectIdentifier getAlgorithm() {
			return algorithm;
		}
}
