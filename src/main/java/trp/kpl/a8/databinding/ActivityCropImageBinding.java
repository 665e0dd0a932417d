/*
 * Binds the activity_crop_image layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the crop view and the done text by ID and throws if either is
 * absent. Callers then reach the views through the public fields and getRoot.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;

import trp.kpl.a8.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView imgCrop;

  @NonNull
  public final TextView tvDone;

  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView imgCrop, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.imgCrop = imgCrop;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always receives the layout's own root; when asked
    // to attach, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.imgCrop;
      CropImageView imgCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgCrop == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout root of another type throws
      // ClassCastException here.
      return new ActivityCropImageBinding((ConstraintLayout) rootView, imgCrop, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
