/*
 * Holds a title and a numeric index, both kept as mutable fields that Java code reads directly.
 */
package cn.zalmevex.chat.recovery

class TitleItem (title: CharSequence,index: Int){
    @JvmField
    var title: CharSequence = title
    @JvmField
    var index: Int = 0

    init {
        this.title = title
        this.index = index
    }

    /**
     * Builds an item from a title alone, with index set to 0.
     */
    constructor(title: CharSequence) : this(title, 0)
}
