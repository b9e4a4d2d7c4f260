package cn.zalmevex.chat.recovery;

public class AlgorithmWithParameters extends jd5 {
    public ObjectIdentifier algorithm;
    public pd5 parameters;

    public AlgorithmWithParameters(ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmWithParameters(ObjectIdentifier algorithm, pd5 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Element 0 must be an ObjectIdentifier or the cast throws. Element 1 is optional and further
     * elements are ignored.
     */
    public AlgorithmWithParameters(pd5 sequence) {
        this.algorithm = (ObjectIdentifier) sequence.do__12(0);
        if (sequence.size() > 1) {
            this.parameters = (pd5) sequence.do__12(1);
        }
    }

    /**
     * Null and existing instances are returned as they are; anything else goes through sequence
     * conversion first.
     */
    public static AlgorithmWithParameters getInstance(Object obj) {
        if (obj instanceof AlgorithmWithParameters || obj == null) {
            return (AlgorithmWithParameters) obj;
        }
        return new AlgorithmWithParameters(pd5.do__11(obj));
    }

    public pd5 getParameters() {
        return this.parameters;
    }

    @Override
    public od5 if__3() {
        // Parameters are written only when present, so a two-element sequence reads back both
        // fields and a one-element one leaves parameters null.
        bd5 vector = new bd5();
        vector.do__5(this.algorithm);
        pd5 sequence = this.parameters;
        if (sequence != null) {
            vector.do__5(sequence);
        }
        return new mf5(vector);
    }

    public ObjectIdentifier getAlgorithm() {
        return this.algorithm;
    }
}
