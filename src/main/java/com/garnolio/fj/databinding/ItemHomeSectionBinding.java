/*
 * Wraps an inflated item_home_section layout: a header with a title and a next icon above a nested
 * list. The inflate overloads inflate the layout and pass the root to bind. bind finds iv_next,
 * recycler_view and tv_title in that order. It builds the holder only when all three exist, and
 * otherwise throws with the first missing id.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Holds the views of item_home_section: a zone title, its "more" button and its game grid.
 */
public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  /**
   * A RecyclerView nested inside this section's row, separate from any list that holds the section
   * itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNext,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true it is added on the next
    // lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. If iv_next exists but recycler_view does not, id
    // stays R.id.recycler_view, tv_title is skipped, and the message names recycler_view.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found to get here. The root must be a LinearLayout for the cast, or
      // ClassCastException is thrown.
      return new ItemHomeSectionBinding((LinearLayout) rootView, ivNext, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
