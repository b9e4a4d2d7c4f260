package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;

/**
 * <p>
 * A common interface to provide a bridge between a
 * class and its corresponding adapter.
 * 提供类及其对应适配器之间桥梁的通用接口。
 * <p>
 */

public interface Adaptable extends TemplateModel {
    /**
     * 返回给定类型的适配对象。
     *
     * @param adapter the adapter class to look up
     * @return the adapted object
     */
    public Object getAdaptedObject(Class adapter);
}
