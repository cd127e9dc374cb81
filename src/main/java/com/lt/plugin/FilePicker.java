package com.lt.plugin;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The kinds of file a page's chooser asks for, read from its accept types.
 */
public class FilePicker {
    public enum FileType {
        Image, Video, Audio, File
    }

    /** The pick intent for a mime type ("image/*"); any file when it is empty. */
    public static Intent createIntent(String mime) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType(mime == null || mime.isEmpty() ? "*/*" : mime);
    }

    /** "image/*;video/mp4" gives [Image, Video]; an empty type gives [File]. */
    public static List<FileType> toFileTypes(String types) {
        List<FileType> result = new ArrayList<>();
        if (types != null) {
            for (String t : types.trim().toLowerCase(Locale.ROOT).split("\\s*[;,]\\s*")) {
                FileType type = t.startsWith("image") ? FileType.Image : t.startsWith("video") ? FileType.Video
                        : t.startsWith("audio") ? FileType.Audio : t.trim().isEmpty() ? null : FileType.File;
                if (type != null && !result.contains(type)) result.add(type);
            }
        }
        if (result.isEmpty()) result.add(FileType.File);
        return result;
    }
}
