package cn.zalmevex.chat.recovery

class ArchiveFileType2 : FileType {
    override fun getIconRes(): Int {
        return R.drawable.ic_compressed_file_picker
    }

    override fun isSupported(fileName: String): Boolean {
        if (!fileName.contains(".")) return false
        // Only the text after the last dot is compared, ignoring case, so "a.tar.gz" matches
        // as "gz" and "my.file.ZIP" matches as "zip".
        val subName: String = fileName.substring(fileName.lastIndexOf(".") + 1).lowercase()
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
