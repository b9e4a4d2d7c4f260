/*
 * Abstract step mapping one FileItem to a FileItem, kept as a deprecated alias pointing to
 * AbstractFileDetector.
 */
package cn.zalmevex.chat.recovery

@Deprecated(
    message = "Because the class name was confused.",
    replaceWith = ReplaceWith(
        expression = "AbstractFileDetector",
        imports = ["me.rosuh.filepicker.config"]
    )
)
abstract class FileProcessor2 {

    abstract fun process(file: FileItem): FileItem
}
