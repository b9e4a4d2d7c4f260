package cn.zalmevex.chat.recovery;

import freemarker.template.SimpleScalar;

public class StringSequenceModel implements TemplateSequenceModel {

    public ScalarModel[] scalarCache;
    public String[] values;

    public StringSequenceModel(String[] values) {
        this.values =  values;
    }

    @Override
    public InstanceHolder get(final int index) {
        // Scalars are built lazily, one per index, and reused afterwards. An index outside values
        // throws ArrayIndexOutOfBoundsException.
        if (scalarCache == null) {
            this.scalarCache = new ScalarModel[values.length];
        }

        ScalarModel ret = scalarCache[index];

        if (ret == null) {
            ret = new SimpleScalar(values[index]);
            scalarCache[index] = ret;
        }

        return ret;
    }

    @Override
    public int size() {
        return values.length;
    }

}
