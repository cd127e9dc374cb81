package cn.evvitra.ad.inland.support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.lt.plugin.Tools;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a file of the app's temp folder (Tools.tempFile) to another app by a content URI, as Android
 * 7 and later require: the downloaded APK to the installer, the photo's file to the camera. It is
 * not exported, so only an intent's URI grant lets another app in.
 */
public class TempFileProvider extends ContentProvider {
    /** The URI of a file in the temp folder; below Android 7 a file URI, the only kind apps took there. */
    public static Uri uriFor(Context context, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return Uri.fromFile(file);
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".files")
                .appendPath(file.getName()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        File file = name == null ? null : Tools.tempFile(getContext(), name);
        // Only a plain name, a file right in the temp folder, is served.
        if (file == null || !file.getName().equals(name)) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
