/*
 * Binds the activity_search layout: a search field, a back button, a hot-search section with its
 * own list, a result list inside a SmartRefreshLayout, an empty-state label and a FrameLayout
 * named nativeAdView. inflate builds the view tree and passes its root to bind. bind resolves all
 * eight children in a fixed order and returns a binding only when none is missing. The root is
 * kept private and handed out through getRoot.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 搜索
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind enforces its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutHotSearch;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A second RecyclerView, separate from recyclerView; each is looked up by its own id, so the two
   * lists never share a reference.
   */
  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Receives views that are already resolved and does no lookup itself; only bind calls it, after
   * every argument is known to be non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutHotSearch,
      @NonNull FrameLayout nativeAdView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHotSearch,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.layoutHotSearch = layoutHotSearch;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvHotSearch = rvHotSearch;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Attaching is a
    // separate explicit step, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If several views are absent, only
      // the first of them, starting with et_search, is named in the exception.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_hot_search;
      LinearLayout layoutHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotSearch == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned views. The cast then requires the root
      // itself to be a LinearLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view exception.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack, layoutHotSearch,
          nativeAdView, recyclerView, refreshLayout, rvHotSearch, tvEmpty);
    }
    // Only reached through a break, so id holds the identifier of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
