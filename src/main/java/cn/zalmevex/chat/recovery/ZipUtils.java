package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Static helpers that build zip archives from files or directory trees, list entry names or
 * comments, and extract entries into a directory.
 */
public final class ZipUtils {
  /**
   * Chunk size in bytes for each copy between a source stream and an archive entry.
   */
  public static final int BUFFER_SIZE = 8192;

  public ZipUtils() {
    // Instances are refused because every member is static.
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * 批量压缩文件
   *
   * @param resPaths 待压缩的文件路径
   * @param zipPath  压缩后的文件路径
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipPaths(final Collection<String> resPaths,
                                 final String zipPath) throws IOException {
    // Delegates with a null comment, so no entry gets a comment.
    return zipPathsWithComment(resPaths, zipPath, null);
  }

  /**
   * 压缩文件
   *
   * @param srcPath 待压缩文件路径
   * @param zipPath 压缩后的文件路径
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipFileByPath(final String srcPath,
                                      final String zipPath) throws IOException {
    return zipFileWithComment(FileUtils.getFileByPath(srcPath), FileUtils.getFileByPath(zipPath), null);
  }

  /**
   * 批量压缩文件
   *
   * @param resPaths 待压缩的文件路径
   * @param zipPath  压缩后的文件路径
   * @param comment  压缩文件的注释
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipPathsWithComment(final Collection<String> resPaths,
                                            final String zipPath,
                                            final String comment)
      throws IOException {
    // Null arguments give false, not an exception; an empty collection still writes an archive
    // with no entries.
    if (resPaths == null || zipPath == null) return false;
    ZipOutputStream zos = null;
    try {
      // The target is created or truncated before any source is read, so an early false or
      // exception leaves an archive holding only the entries written so far.
      zos = new ZipOutputStream(new FileOutputStream(zipPath));
      for (String resPath : resPaths) {
        // Stops at the first source that reports failure.
        if (!addToZip(FileUtils.getFileByPath(resPath), "", zos, comment)) return false;
      }
    } finally {
      if (zos != null) {
        // finish writes the archive's central directory before close; this runs on early return
        // and on exception alike.
        zos.finish();
        zos.close();
      }
    }
    return true;
  }

  /**
   * 压缩文件
   *
   * @param srcPath 待压缩文件路径
   * @param zipPath 压缩后的文件路径
   * @param comment 压缩文件的注释
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipFileByPathWithComment(final String srcPath,
                                                 final String zipPath,
                                                 final String comment)
      throws IOException {
    return zipFileWithComment(FileUtils.getFileByPath(srcPath), FileUtils.getFileByPath(zipPath), comment);
  }

  /**
   * 压缩文件
   *
   * @param srcFile 待压缩文件
   * @param zipFile 压缩后的文件
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipFileToFile(final File srcFile, final File zipFile) throws IOException {
    return zipFileWithComment(srcFile, zipFile, null);
  }

  /**
   * 压缩文件
   *
   * @param srcFile 待压缩文件
   * @param zipFile 压缩后的文件
   * @param comment 压缩文件的注释
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipFileWithComment(final File srcFile,
                                           final File zipFile,
                                           final String comment) throws IOException {
    // Null arguments give false without touching the file system.
    if (srcFile == null || zipFile == null) return false;
    ZipOutputStream zos = null;
    try {
      zos = new ZipOutputStream(new FileOutputStream(zipFile));
      // An empty parent path makes the source a top-level entry; a directory keeps its own name as
      // the root folder.
      return addToZip(srcFile, "", zos, comment);
    } finally {
      if (zos != null) {
        zos.close();
      }
    }
  }

  /**
   * 获得压缩文件内文件列表
   *
   * @param zipPath 压缩文件路径
   * @return 压缩包内文件名称列表
   * @throws IOException IO错误时抛出
   */
  public static List<String> listEntryNamesByPath(final String zipPath) throws IOException {
    return listEntryNames(FileUtils.getFileByPath(zipPath));
  }

  /**
   * 获得压缩文件内文件列表
   *
   * @param zipFile 压缩文件
   * @return 压缩包内文件名称列表
   * @throws IOException IO错误时抛出
   */
  public static List<String> listEntryNames(final File zipFile) throws IOException {
    // A null file gives null rather than an empty list.
    if (zipFile == null) {
      return null;
    }
    List<String> entryNames = new ArrayList<>();
    ZipFile zip = new ZipFile(zipFile);
    try {
    Enumeration<? extends ZipEntry> entries = zip.entries();
    while (entries.hasMoreElements()) {
      String originalName = entries.nextElement().getName();
      // Backslash separators become forward slashes before the "../" test, so both separator
      // styles are checked alike.
      String entryName = originalName.replace("\\", "/");
      // Names containing "../" are still listed here; only the unzip methods skip them.
      if (entryName.contains("../")) {
        String message = "entryName: " + entryName + " is dangerous!";
        entryNames.add(entryName);
      } else {
        entryNames.add(entryName);
      }
    }
    } finally {
      zip.close();
    }
    return entryNames;
  }

  /**
   * 批量压缩文件
   *
   * @param resFiles 待压缩文件
   * @param zipFile  压缩后的文件
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipFiles(final Collection<File> resFiles,
                                 final File zipFile)
      throws IOException {
    return zipFilesWithComment(resFiles, zipFile, null);
  }

  /**
   * 批量压缩文件
   *
   * @param resFiles 待压缩文件
   * @param zipFile  压缩后的文件
   * @param comment  压缩文件的注释
   * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
   * @throws IOException IO错误时抛出
   */
  public static boolean zipFilesWithComment(final Collection<File> resFiles,
                                            final File zipFile,
                                            final String comment)
      throws IOException {
    // Null arguments give false; an empty collection still writes an empty archive.
    if (resFiles == null || zipFile == null) return false;
    ZipOutputStream zos = null;
    try {
      zos = new ZipOutputStream(new FileOutputStream(zipFile));
      for (File resFile : resFiles) {
        if (!addToZip(resFile, "", zos, comment)) return false;
      }
    } finally {
      if (zos != null) {
        zos.finish();
        zos.close();
      }
    }
    return true;
  }

  /**
   * Adds a file, or every file beneath a directory, under parentPath; returns false only when a
   * nested call does.
   */
  public static boolean addToZip(final File file,
                                 final String parentPath,
                                 final ZipOutputStream zos,
                                 final String comment)
      throws IOException {
    // A blank parent gives the bare name, e.g. "b.txt"; parent "docs" with "/" as separator gives
    // "docs/b.txt".
    String filePath =
        parentPath + (StringUtils.isSpace(parentPath) ? "" : File.separator) + file.getName();
    if (file.isDirectory()) {
      // listFiles gives null when the directory cannot be listed; that case is stored like an
      // empty folder.
      File[] files = file.listFiles();
      if (files != null && files.length > 0) {
        for (File f : files) {
          if (!addToZip(f, filePath, zos, comment)) return false;
        }
      } else { // 如果是空文件夹那么也需要放到压缩文件中,不然会丢失该文件夹
        // The trailing slash is what makes ZipEntry.isDirectory true for this entry when it is
        // read back.
        ZipEntry entry = new ZipEntry(filePath + "/");
        entry.setComment(comment);
        zos.putNextEntry(entry);
        zos.closeEntry();
      }
    } else {
      InputStream is = null;
      try {
        is = new BufferedInputStream(new FileInputStream(file));
        ZipEntry entry = new ZipEntry(filePath);
        entry.setComment(comment);
        zos.putNextEntry(entry);
        byte buffer[] = new byte[BUFFER_SIZE];
        int len;
        // read returns -1 at end of file; each pass writes only the len bytes actually read.
        while ((len = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
          zos.write(buffer, 0, len);
        }
        // The entry must be closed before the next putNextEntry starts another one.
        zos.closeEntry();
      } finally {
        if (is != null) {
          is.close();
        }
      }
    }
    return true;
  }

  /**
   * 解压文件
   *
   * @param zipPath 要解压的目标文件
   * @param destDir 指定解压目录
   * @return 解压后文件数组
   * @throws IOException IO错误时抛出
   */
  public static List<File> unzipByPath(final String zipPath, final String destDir)
      throws IOException {
    return unzipByPathWithFilter(zipPath, destDir, null);
  }

  /**
   * 解压文件
   *
   * @param zipFile 要解压的目标文件
   * @param destDir 指定解压目录
   * @return 解压后文件数组
   * @throws IOException IO错误时抛出
   */
  public static List<File> unzip(final File zipFile,
                                 final File destDir) throws IOException {
    return unzipWithFilter(zipFile, destDir, null);
  }

  /**
   * 解压文件
   *
   * @param zipPath     要解压的目标文件
   * @param destDir     指定解压目录
   * @param regexFilter 文件名须包含的字符串
   * @return 解压后文件数组
   * @throws IOException IO错误时抛出
   */
  public static List<File> unzipByPathWithFilter(final String zipPath, final String destDir,
                                                 final String regexFilter)
      throws IOException {
    return unzipWithFilter(FileUtils.getFileByPath(zipPath), FileUtils.getFileByPath(destDir), regexFilter);
  }

  /**
   * 解压文件
   *
   * @param zipFile     要解压的目标文件
   * @param destDir     指定解压目录
   * @param regexFilter 文件名须包含的字符串
   * @return 解压后文件数组
   * @throws IOException IO错误时抛出
   */
  public static List<File> unzipWithFilter(final File zipFile,
                                           final File destDir,
                                           final String regexFilter)
      throws IOException {
    // Null arguments give null rather than an empty list.
    if (zipFile == null || destDir == null) return null;
    List<File> files = new ArrayList<>();
    ZipFile zip = new ZipFile(zipFile);
    Enumeration<? extends ZipEntry> entries = zip.entries();
    try {
      // The filter is matched as a plain substring, not as a regular expression: "txt" matches
      // both "a.txt" and "txt/b.png". A blank filter extracts every entry that passes the "../"
      // test.
      if (StringUtils.isSpace(regexFilter)) {
        while (entries.hasMoreElements()) {
          ZipEntry entry = entries.nextElement();
          String originalName = entry.getName();
          String entryName = originalName.replace("\\", "/");
          // Names containing "../" after slash normalisation are skipped rather than resolved
          // against destDir.
          if (entryName.contains("../")) {
            String message = "entryName: " + entryName + " is dangerous!";
            continue;
          }
          // The first failing entry ends extraction; the returned list still includes that entry.
          if (!extractEntry(destDir, files, zip, entry, entryName)) return files;
        }
      } else {
        while (entries.hasMoreElements()) {
          ZipEntry entry = entries.nextElement();
          String originalName = entry.getName();
          String entryName = originalName.replace("\\", "/");
          if (entryName.contains("../")) {
            String message = "entryName: " + entryName + " is dangerous!";
            continue;
          }
          if (!entryName.contains(regexFilter)) continue;
          if (!extractEntry(destDir, files, zip, entry, entryName)) {
            return files;
          }
        }
      }
    } finally {
      zip.close();
    }
    return files;
  }

  /**
   * Resolves entryName under destDir, records it in files, then streams the entry's bytes for
   * non-directory entries. Returns false when the directory step fails.
   */
  public static boolean extractEntry(File destDir, List<File> files, ZipFile zip, ZipEntry entry, String entryName) throws IOException {
    File file = new File(destDir, entryName);
    // Recorded before any check, so an entry whose extraction fails is still in the list.
    files.add(file);
    if (entry.isDirectory()) {
      // Directory entries write nothing; the result comes from FileUtils.createOrExistsDir.
      return FileUtils.createOrExistsDir(file);
    }
    // The output file is opened only after FileUtils.createOrExistsDir succeeds for its parent.
    if (!FileUtils.createOrExistsDir(file.getParentFile())) return false;
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new BufferedInputStream(zip.getInputStream(entry));
      out = new BufferedOutputStream(new FileOutputStream(file));
      byte buffer[] = new byte[BUFFER_SIZE];
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
    } finally {
      if (in != null) {
        in.close();
      }
      if (out != null) {
        // Closing the buffered output flushes its last partial chunk to the file.
        out.close();
      }
    }
    return true;
  }

  /**
   * 获得压缩文件内注释列表
   *
   * @param zipPath 压缩文件路径
   * @return 压缩包内注释列表
   * @throws IOException IO错误时抛出
   */
  public static List<String> listEntryCommentsByPath(final String zipPath) throws IOException {
    return listEntryComments(FileUtils.getFileByPath(zipPath));
  }

  /**
   * 获得压缩文件内注释列表
   *
   * @param zipFile 压缩文件
   * @return 压缩包内注释列表
   * @throws IOException IO错误时抛出
   */
  public static List<String> listEntryComments(final File zipFile) throws IOException {
    // A null file gives null rather than an empty list.
    if (zipFile == null) return null;
    List<String> comments = new ArrayList<>();
    ZipFile zip = new ZipFile(zipFile);
    try {
    Enumeration<? extends ZipEntry> entries = zip.entries();
    while (entries.hasMoreElements()) {
      // One element per entry in archive order; an entry without a comment contributes null.
      comments.add(entries.nextElement().getComment());
    }
    } finally {
      zip.close();
    }
    return comments;
  }
}
