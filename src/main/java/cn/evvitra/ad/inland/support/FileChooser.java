package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lt.plugin.Tools;

/**
 * The page's file chooser. Flag bits: 1 may take a photo, 2 may pick images, 4 audio, 8 video.
 * The picked files, the photo taken, or null go to the callback.
 */
public class FileChooser {
    /** A chooser's caller that takes the picked files as onResult. */
    public interface Callback extends UnaryCallback<Uri[]> {
        void onResult(Uri[] uris);

        @Override
        default void callback(Uri[] uris) {
            onResult(uris);
        }
    }

    public static void show(Activity activity, int flags, Intent intent, UnaryCallback<Uri[]> callback) {
        Intent pick = intent != null ? intent : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, null);
        ResultFragment fragment = new ResultFragment();
        if ((flags & 1) != 0) {
            // The camera writes the photo to this file, which is the result when the camera gives none.
            fragment.photo = Tools.tempFile(activity, "photo_" + System.currentTimeMillis() + ".jpg");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (fragment.photo != null) {
                capture.putExtra(MediaStore.EXTRA_OUTPUT, TempFileProvider.uriFor(activity, fragment.photo));
                capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        fragment.chooser = chooser;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "file_chooser").commitAllowingStateLoss();
    }

    /** A view-less fragment that starts the chooser and takes its result. */
    public static class ResultFragment extends Fragment {
        Intent chooser;
        UnaryCallback<Uri[]> callback;
        java.io.File photo;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (chooser != null) startActivityForResult(chooser, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    result = new Uri[clip.getItemCount()];
                    for (int i = 0; i < result.length; i++) result[i] = clip.getItemAt(i).getUri();
                } else if (data.getData() != null) {
                    result = new Uri[]{data.getData()};
                }
            }
            if (resultCode == Activity.RESULT_OK && result == null && photo != null && photo.length() > 0) {
                result = new Uri[]{TempFileProvider.uriFor(getActivity(), photo)};
            }
            if (callback != null) callback.callback(result);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
