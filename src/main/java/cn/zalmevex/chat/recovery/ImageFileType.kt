package cn.zalmevex.chat.recovery

/**
 * 自定义支持的文件类型
 */
class ImageFileType : FileType {
    override fun getIconRes(): Int {
        return R.drawable.ic_image_file_picker
    }

    override fun isSupported(fileName: String): Boolean {
        if (!fileName.contains(".")) return false
        // Only the text after the last dot is compared, ignoring case: "a.tar.png" and
        // "photo.JPG" both match.
        val temp = fileName.substring(fileName.lastIndexOf(".") + 1).lowercase()
        return when (temp) {
            "pspimage", "bmp", "dds", "gif", "jpg", "png", "psd", "tga", "thm", "tif", "yuv", "jpeg", "tiff" -> true
            else -> false
        }
    }

    override fun getTypeName(): String {
        return "Image"
    }
}
