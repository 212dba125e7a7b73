/*
 * Finds the advance container by id inside a given view and turns on outline clipping before
 * returning it; a null context or view, or a missing container, yields null.
 */
package com.quaralix.sdk;

import android.content.Context;
import android.view.View;

import com.quaralix.sdk.core.view.YoAdvanceLayout;
import com.quaralix.sdk.multi.pack.R;

public final class AdvanceLayoutUtil {

    public static YoAdvanceLayout findAdvanceLayout(Context context, View view) {
        if (context == null || view == null) {
            return null;
        }
        YoAdvanceLayout root = view.findViewById(R.id.yo_advance_container);
        if (root != null) {
            root.setClipToOutline(true);
            return root;
        }
        return null;
    }
}
