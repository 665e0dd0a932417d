/*
 * Binds the dialog_confirm_acessibility layout: a LinearLayout root whose tvAccept and tvCancel
 * TextViews become public fields for the dialog code. Both inflate overloads end in bind, which
 * builds the object only after every view is found, so an instance never holds a null view.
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

public final class DialogConfirmAcessibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  private DialogConfirmAcessibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccept, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAcessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAcessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets bind receive the layout's own root, and a non-null
    // parent still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_acessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAcessibilityBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports the first missing view. If tvAccept is
    // found but tvCancel is not, the exception names tvCancel.
    missingId: {
      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogConfirmAcessibilityBinding((LinearLayout) rootView, tvAccept, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
