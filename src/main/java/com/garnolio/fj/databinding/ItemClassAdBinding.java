/*
 * Wraps an inflated item_class_ad layout and exposes the frame that holds a native ad. The inflate
 * overloads inflate the layout and call bind. bind finds adContainer under the root and builds the
 * holder, or throws with the id's name.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Holds the native ad container of item_class_ad.
 */
public final class ItemClassAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private ItemClassAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root itself. The ad frame is the child view held in adContainer.
    return rootView;
  }

  @NonNull
  public static ItemClassAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent on the next line, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_class_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among the root's descendants, so adContainer is a different FrameLayout from the
      // root.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, not LinearLayout; another root type throws
      // ClassCastException.
      return new ItemClassAdBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
