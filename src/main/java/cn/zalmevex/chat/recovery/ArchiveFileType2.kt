package cn.zalmevex.chat.recovery

class ArchiveFileType2 : FileType {
    override fun getIconRes(): Int {
        return PickerResources.drawable.ic_compressed_file_picker
    }

    override fun isSupported(fileName: String): Boolean {
        if (!fileName.contains(".")) return false
        // Everything after the first dot is compared, so "a.tar.gz" matches as "tar.gz" but
        // "my.file.zip" does not match.
        val subName: String = fileName.substring(fileName.indexOf(".") + 1)
        return when (subName) {
            "tar.gz", "7z", "gz", "arj", "iso", "rar", "tbz", "tgz", "zip", "tbz2" -> {
                true
            }
            else -> false
        }
    }

    override fun getTypeName(): String {
        return "Compressed"
    }
}
