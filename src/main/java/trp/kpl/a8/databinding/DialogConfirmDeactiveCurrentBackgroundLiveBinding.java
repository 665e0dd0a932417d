/*
 * Binds the dialog_confirm_deactive_current_background_live layout: a LinearLayout root holding
 * tvCancel, tvContinue and tvMessage TextViews that the dialog reads as fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each view by id in order
 * and either returns a fully populated binding or throws NullPointerException naming the first id
 * it could not find.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class DialogConfirmDeactiveCurrentBackgroundLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMessage;

  private DialogConfirmDeactiveCurrentBackgroundLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContinue, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeactiveCurrentBackgroundLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeactiveCurrentBackgroundLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout root; when attachToParent is true the
    // root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_deactive_current_background_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeactiveCurrentBackgroundLiveBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up. For example, if tvContinue is missing, the break
    // leaves id at R.id.tvContinue, and getResourceName turns it into the readable name in the
    // message.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another view
      // type.
      return new DialogConfirmDeactiveCurrentBackgroundLiveBinding((LinearLayout) rootView,
          tvCancel, tvContinue, tvMessage);
    }
    // getResourceName itself throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
