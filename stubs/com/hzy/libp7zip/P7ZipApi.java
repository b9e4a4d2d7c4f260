// Stand-in for libp7zip's P7ZipApi (com.hzy:libp7zip, not served; it runs a native 7-Zip). It reads
// the 7z command lines the code sends and carries them out with Apache Commons Compress:
//   7z a -tzip 'archive' 'source'...           packs files and folders (a folder with its name)
//                                              into a new zip archive;
//   7z x ['-ppassword'] 'archive' '-odir' -aoa unpacks a 7z, zip, tar, ar, cpio or arj archive into
//                                              dir, overwriting what is there.
// It answers with 7-Zip's exit codes: 0 done, 2 fatal error (unreadable or unsupported archive,
// an encrypted zip among them), 7 a command line it does not take.
package com.hzy.libp7zip;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class P7ZipApi {

    public static int executeCommand(String command) {
        List<String> args = split(command);
        if (args.size() < 3 || !args.get(0).equals("7z")) {
            return 7;
        }
        String type = "zip";
        String password = null;
        String outDir = null;
        List<String> files = new ArrayList<>();
        for (String arg : args.subList(2, args.size())) {
            if (arg.startsWith("-t")) {
                type = arg.substring(2);
            } else if (arg.startsWith("-p")) {
                password = arg.substring(2);
            } else if (arg.startsWith("-o")) {
                outDir = arg.substring(2);
            } else if (!arg.startsWith("-")) { // -aoa (overwrite all) is what unpacking does anyway
                files.add(arg);
            }
        }
        try {
            if (args.get(1).equals("a") && type.equals("zip") && password == null && files.size() >= 2) {
                File archive = new File(files.get(0));
                try (ZipArchiveOutputStream out = new ZipArchiveOutputStream(archive)) {
                    for (String source : files.subList(1, files.size())) {
                        File file = new File(source);
                        if (!file.exists()) {
                            return 2;
                        }
                        pack(out, file, file.getName(), archive);
                    }
                }
                return 0;
            }
            if (args.get(1).equals("x") && files.size() == 1 && outDir != null) {
                unpack(new File(files.get(0)), new File(outDir), password);
                return 0;
            }
            return 7;
        } catch (IOException | ArchiveException e) {
            return 2;
        }
    }

    private static void pack(ZipArchiveOutputStream out, File file, String name, File archive) throws IOException {
        if (file.equals(archive)) {
            return;
        }
        if (file.isDirectory()) {
            out.putArchiveEntry(new ZipArchiveEntry(file, name + "/"));
            out.closeArchiveEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    pack(out, child, name + "/" + child.getName(), archive);
                }
            }
        } else {
            out.putArchiveEntry(new ZipArchiveEntry(file, name));
            try (InputStream in = new FileInputStream(file)) {
                IOUtils.copy(in, out);
            }
            out.closeArchiveEntry();
        }
    }

    private static void unpack(File archive, File outDir, String password) throws IOException, ArchiveException {
        byte[] signature = new byte[6];
        try (InputStream in = new FileInputStream(archive)) {
            IOUtils.readFully(in, signature);
        }
        if (SevenZFile.matches(signature, signature.length)) {
            try (SevenZFile sevenZ = password == null ? new SevenZFile(archive)
                    : new SevenZFile(archive, password.toCharArray())) {
                SevenZArchiveEntry entry;
                while ((entry = sevenZ.getNextEntry()) != null) {
                    write(entry, sevenZ.getInputStream(entry), outDir);
                }
            }
            return;
        }
        try (ArchiveInputStream in = new ArchiveStreamFactory().createArchiveInputStream(
                new BufferedInputStream(new FileInputStream(archive)))) {
            ArchiveEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (!in.canReadEntryData(entry)) {
                    throw new IOException("cannot read " + entry.getName());
                }
                write(entry, in, outDir);
            }
        }
    }

    private static void write(ArchiveEntry entry, InputStream in, File outDir) throws IOException {
        File target = new File(outDir, entry.getName());
        // Like 7-Zip, never writes outside the output folder.
        if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath())) {
            return;
        }
        if (entry.isDirectory()) {
            target.mkdirs();
            return;
        }
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            IOUtils.copy(in, out);
        }
    }

    /** Splits a command line at spaces; text in single quotes stays one argument. */
    private static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
                inArg = true;
            } else if (c == ' ' && !quoted) {
                if (inArg) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArg = false;
                }
            } else {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg) {
            args.add(current.toString());
        }
        return args;
    }
}
