package cn.zalmevex.chat.recovery

class DatabaseFileType : FileType {
    /**
     * Get name type.
     *
     * @return Name type.
     */
    override fun getTypeName(): String = "DataBase"

    /**
     * Get type image.
     *
     * @return Type image.
     */
    override fun getIconRes(): Int = R.drawable.ic_unknown_file_picker

    /**
     * Checking type file.
     *
     * @param fileName File name.
     * @return True if type matches.
     */
    override fun isSupported(fileName: String): Boolean {
        var fileName2 = fileName
        // A name with no dot has no extension and never matches.
        if (!fileName2.contains(".")) {
            return false
        }
        // Keeps everything after the first dot and compares it case-sensitively, so "notes.db"
        // gives "db", while "a.b.db" gives "b.db".
        fileName2 = fileName2.substring(fileName2.indexOf(".") + 1)
        return when (fileName2) {
            "db", "dbf", "mdb", "pdb", "sql", "accdb" -> true
            else -> false
        }
    }
}
