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
        // Keeps everything after the last dot and compares it ignoring case, so "notes.db"
        // gives "db", and "a.b.DB" gives "db".
        fileName2 = fileName2.substring(fileName2.lastIndexOf(".") + 1)
        return when (fileName2.lowercase()) {
            "db", "dbf", "mdb", "pdb", "sql", "accdb" -> true
            else -> false
        }
    }
}
