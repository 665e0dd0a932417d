// Stand-in for Toasty: a plain Toast with the given text and duration, not yet shown.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class Toasty {
    private Toasty() {
    }

    @NonNull
    public static Toast normal(@NonNull Context context, @StringRes int message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
