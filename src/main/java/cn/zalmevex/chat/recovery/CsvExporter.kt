/*
 * Writes a list of row maps to a text file as comma-separated lines, taking one value per entry of
 * columns in the given order. The file at path is replaced on each call.
 */
package cn.zalmevex.chat.recovery

import com.google.common.base.Joiner
import com.google.common.collect.Lists
import com.google.common.io.Files
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

object CsvExporter {
    val lineSeparator = System.getProperty("line.separator")
    val utf8Charset = StandardCharsets.UTF_8

    /**
     * 功能：按列取值，以逗号分隔逐行写入文件
     */
    fun writeCsv(
        data: List<HashMap<String, Any>>,
        columns: Array<String>,
        path: String?
    ) {
        // A null path throws here, before any file is touched.
        val file = File(path!!)
        if (file.exists()) {
            file.delete()
        }
        // When data is empty the old file is deleted and no new file is created.
        for (map in data) {
            val tempList = Lists.newArrayList<String>()
            for (column in columns) {
                // Missing keys and null values become empty fields, so each line has columns.size
                // fields; for example columns [a, b] with map {b=2} gives ",2".
                if (map[column] != null) {
                    tempList.add(map[column].toString())
                } else {
                    tempList.add("")
                }
            }
            val line = Joiner.on(",").skipNulls().join(tempList)
            try {
                // Each row opens and appends to the file separately, and a failed write is only
                // printed, so later rows are still attempted.
                Files.append(line + lineSeparator, file, utf8Charset)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
