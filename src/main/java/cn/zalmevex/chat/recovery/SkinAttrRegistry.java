package cn.zalmevex.chat.recovery;

public class SkinAttrRegistry implements SkinAttrProvider {

    public AttrMap<String, Integer> attrs = new AttrMap<>();

    /**
     * An existing name is overwritten with the new value.
     */
    public void putAttr(String name, int value) {
        attrs.put(name, value);
    }

    @Override
    public AttrMap<String, Integer> getDefaultSkinAttrs() {
        return attrs;
    }
}
