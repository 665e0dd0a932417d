/*
 * Binds the notification_service layout, whose root LinearLayout is itself the lnOverlayWindow
 * view. bind does no child lookup: it checks for null, casts the root, and stores that same object
 * in both fields.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trp.kpl.a8.R;

public final class NotificationServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnOverlayWindow;

  private NotificationServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnOverlayWindow) {
    this.rootView = rootView;
    // rootView and lnOverlayWindow refer to the same object, so a change made through either is
    // visible through the other.
    this.lnOverlayWindow = lnOverlayWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationServiceBinding bind(@NonNull View rootView) {
    // No id lookup follows that could report a missing view, so null is rejected here directly; a
    // root of another type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lnOverlayWindow = (LinearLayout) rootView;

    return new NotificationServiceBinding((LinearLayout) rootView, lnOverlayWindow);
  }
}
