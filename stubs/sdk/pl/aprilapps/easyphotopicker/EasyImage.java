// Stand-in for EasyImage (pl.aprilapps.easyphotopicker, not served on Maven Central): the members the
// account settings screen calls. It starts the system's camera, gallery or a chooser of both for a
// result, and hands the callback the picked file: the camera's output file, or a copy of the
// gallery's content in the cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {
    static final int CHOOSER = 34961;
    static final int GALLERY = 34962;
    static final int CAMERA = 34964;

    private final Context context;
    private final String folderName;
    private File cameraFile;

    EasyImage(Context context, String folderName) {
        this.context = context;
        this.folderName = folderName;
    }

    public void openCameraForImage(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(), CAMERA);
    }

    public void openGallery(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), GALLERY);
    }

    public void openChooser(Fragment fragment) {
        // The chooser title is fixed here; EasyImage takes it from its builder's chooser-title
        // setting.
        Intent chooser = Intent.createChooser(galleryIntent(), "Select a picture");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
        fragment.startActivityForResult(chooser, CHOOSER);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != CHOOSER && requestCode != GALLERY && requestCode != CAMERA) {
            return;
        }
        // A chooser result without data comes from the camera, which wrote to the file it was given.
        boolean camera = requestCode == CAMERA || (requestCode == CHOOSER && (data == null || data.getData() == null));
        MediaSource source = camera ? MediaSource.CAMERA_IMAGE : MediaSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            if (camera) {
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(Uri.fromFile(cameraFile), cameraFile)}, source);
            } else {
                Uri uri = data.getData();
                File file = newFile(".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(uri, file)}, source);
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    private Intent cameraIntent() {
        cameraFile = newFile(".jpg");
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
    }

    private File newFile(String suffix) {
        File folder = new File(context.getCacheDir(), folderName);
        folder.mkdirs();
        return new File(folder, System.nanoTime() + suffix);
    }

    public static final class Builder {
        private final Context context;
        private String folderName = "EasyImage";

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The flag is ignored here; EasyImage copies picked images to a public gallery folder when
         * it is true.
         */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        /**
         * The flag is ignored here, so each result hands back a single file; EasyImage lets the
         * user pick several when it is true.
         */
        public Builder allowMultiple(boolean allowMultiple) {
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, folderName);
        }
    }
}
