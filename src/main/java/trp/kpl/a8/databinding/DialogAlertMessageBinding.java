/*
 * Binds the dialog_alert_message layout, a LinearLayout root with the TextViews btnOK and
 * txtMessage. inflate builds the tree and passes its root to bind, which looks up btnOK then
 * txtMessage and throws naming the first one that is absent.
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

public final class DialogAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final TextView txtMessage;

  private DialogAlertMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOK,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so bind gets the layout root; parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break out of the labelled block leaves the ID of the view
      // that was not found.
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new DialogAlertMessageBinding((LinearLayout) rootView, btnOK, txtMessage);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
