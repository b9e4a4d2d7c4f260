/*
 * Collects skin attribute name-to-value entries through putAttr and hands that same live map to
 * QMUI as the default skin attributes.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;
import androidx.collection.SimpleArrayMap;

public class SkinAttrRegistry implements IQMUISkinDefaultAttrProvider {

    public SimpleArrayMap<String, Integer> attrs = new SimpleArrayMap<>();

    public void putAttr(String name, int value) {
        // A repeated name overwrites its earlier value.
        attrs.put(name, value);
    }

    @Override
    public SimpleArrayMap<String, Integer> getDefaultSkinAttrs() {
        return attrs;
    }
}
