/*
 * Gives typed access to imgMagicalLive and imgMagicalLiveActive in the item_choose_magical_live
 * layout under a ConstraintLayout root. inflate produces the view tree and forwards to bind, which
 * resolves both ids one after the other and stops at the first one absent. Only when both are
 * present does bind create the binding.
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

import trp.kpl.a8.R;
import trp.kpl.a8.custom.CusImageView;

public final class ItemChooseMagicalLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView imgMagicalLive;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView imgMagicalLiveActive;

  private ItemChooseMagicalLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView imgMagicalLive, @NonNull TextView imgMagicalLiveActive) {
    this.rootView = rootView;
    this.imgMagicalLive = imgMagicalLive;
    this.imgMagicalLiveActive = imgMagicalLiveActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMagicalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMagicalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs layout params here; the view tree joins parent only through
    // the addView call that follows.
    View root = inflater.inflate(R.layout.item_choose_magical_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMagicalLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgMagicalLive;
      CusImageView imgMagicalLive = ViewBindings.findChildViewById(rootView, id);
      if (imgMagicalLive == null) {
        break missingId;
      }

      id = R.id.imgMagicalLiveActive;
      TextView imgMagicalLiveActive = ViewBindings.findChildViewById(rootView, id);
      if (imgMagicalLiveActive == null) {
        break missingId;
      }

      // Both children have been found by this point; the remaining failure is the cast of a root
      // that is not a ConstraintLayout.
      return new ItemChooseMagicalLiveBinding((ConstraintLayout) rootView, imgMagicalLive,
          imgMagicalLiveActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
