package cn.evvitra.ad.inland.support;

import android.content.Context;
import java.io.File;

public final class PathUtils {
    /**
     * The app's private files folder, under which the monitor keeps its data.
     */
    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }
}
