package cn.zalmevex.chat.recovery

/**
 * A file or folder entry of the picker.
 */
interface FileItem {
    var fileName: String
    var filePath: String
    var fileStructure: FileStructure
}
