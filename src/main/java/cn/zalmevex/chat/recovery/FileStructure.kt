package cn.zalmevex.chat.recovery

/**
 * Where a picker entry sits in the file tree.
 */
interface FileStructure
