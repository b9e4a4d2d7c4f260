/*
 * Exposes a directory name and path through the FileItem properties; the setters discard assigned
 * values, so fileName and filePath always return the constructor's arguments.
 */
package cn.zalmevex.chat.recovery

class FileEntry(@JvmField val dirName: String, @JvmField val dirPath: String) : FileItem {
    override var fileName: String
        get() = dirName
        set(value) {}
    override var filePath: String
        get() = dirPath
        set(value) {}
    override var fileStructure: FileStructure
        get() = TODO("not implemented")
        set(value) {}

    public fun getStoredPath(): String{
        return dirPath
    }

    public fun getStoredName(): String{
        return dirName
    }
}
