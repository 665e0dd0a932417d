// Stand-in for Android-Image-Cropper (CropImageView): an ImageView that shows the image of a Uri
// (decoded through the ContentResolver) and whose crop is the whole image; both steps run on the
// main looper after the call and the crop is delivered to the OnCropImageCompleteListener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private static final String TAG = "CropImageView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes the image at the Uri and shows it; an unreadable Uri leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        mainHandler.post(() -> {
            Bitmap decoded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    decoded = BitmapFactory.decodeStream(in);
                }
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Failed to load image from " + uri, e);
            }
            bitmap = decoded;
            setImageBitmap(decoded);
        });
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** Crops the whole image; the result's bitmap is null while no image is loaded. */
    public void getCroppedImageAsync() {
        mainHandler.post(() -> {
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, new CropResult(bitmap));
            }
        });
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Nullable
        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
