// Stand-in for EasyImage's DefaultCallback (see EasyImage): errors and cancels are ignored unless overridden.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    public void onCanceled(MediaSource source) {
    }
}
