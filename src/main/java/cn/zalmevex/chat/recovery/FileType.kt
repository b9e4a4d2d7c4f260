package cn.zalmevex.chat.recovery

/**
 * A kind of file the picker recognises by its name.
 */
interface FileType {
    fun getTypeName(): String

    fun getIconRes(): Int

    fun isSupported(fileName: String): Boolean
}
