/*
 * Restyles a Snackbar in place. customize sets pixel margins of 40 at each side and 250 at the
 * bottom, swaps in a drawable background, and raises the elevation to 6.
 */
package com.app.nexdo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    public static void customize(Context ctx, Snackbar snackbar) {

        // Add margins
        applyMargins(snackbar);

        // Add background
        applyBackground(ctx, snackbar);

        ViewCompat.setElevation(snackbar.getView(), 6f);
    }

    private static void applyMargins(Snackbar snackbar) {
        // The cast requires the snackbar view's layout params to be margin params; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
        params.setMargins(40, 0, 40, 250);
        snackbar.getView().setLayoutParams(params);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void applyBackground(Context ctx, Snackbar snackbar) {
        snackbar.getView().setBackground(ctx.getDrawable(R.drawable.bg_snackbar));
    }
}
