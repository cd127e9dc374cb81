/*
 * Reads and writes whole text files as UTF-8, and deletes files or folder trees recursively.
 */
package cn.evvitra.ad.inland.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Creates the missing parent folders first.
     */
    public static void writeText(File file, String text, boolean append) throws IOException {
        File parent = file.getParentFile();
        // A failed mkdirs raises an IOException that names the folder.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // With append true the text is added at the end; with false the file is truncated first.
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) {
        // listFiles gives null for a plain file, so a plain file goes straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because a folder must be empty to be deleted.
        file.delete();
    }
}
