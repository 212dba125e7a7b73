/*
 * Wraps an inflated fragment_home layout and exposes eleven of its views as typed fields: the
 * banner pager, the discount row, the icons, the list, the refresh layout and the action views.
 * The inflate overloads inflate the layout and call bind. bind looks up every view in a fixed
 * order and builds the holder only when all eleven exist. A single missing id aborts the whole
 * binding with a NullPointerException naming that id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garnolio.fj.R;

/**
 * Holds the views of fragment_home that the Home tab binds; each lookup must succeed.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerViewPager;

  /**
   * A LinearLayout found by id under the root. It is a separate view from rootView, although both
   * have the same type.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ImageView ivDiscountIcon;

  @NonNull
  public final TextView ivDiscountName;

  @NonNull
  public final ImageView ivVestIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final TextView tvVestName;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 bannerViewPager,
      @NonNull LinearLayout discountLayout,
      @NonNull ImageView ivDiscountIcon,
      @NonNull TextView ivDiscountName,
      @NonNull ImageView ivVestIcon,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView search,
      @NonNull ImageView signIn,
      @NonNull TextView startGame,
      @NonNull TextView tvVestName) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.discountLayout = discountLayout;
    this.ivDiscountIcon = ivDiscountIcon;
    this.ivDiscountName = ivDiscountName;
    this.ivVestIcon = ivVestIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.signIn = signIn;
    this.startGame = startGame;
    this.tvVestName = tvVestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching is done on
    // the next lines and dereferences parent, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the declared order, and each stores its id first. Binding stops at the
    // first failure, so later views are never searched. For example, if banner_view_pager,
    // discount_layout and the two discount views are found but iv_vest_icon is not, id is
    // R.id.iv_vest_icon and the message names it.
    missingId: {
      id = R.id.banner_view_pager;
      ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.iv_discount_icon;
      ImageView ivDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountIcon == null) {
        break missingId;
      }

      id = R.id.iv_discount_name;
      TextView ivDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountName == null) {
        break missingId;
      }

      id = R.id.iv_vest_icon;
      ImageView ivVestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVestIcon == null) {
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The ids here are signIn and startGame as they stand in R.id, unlike the
      // underscore-separated ids around them. A rename in the layout must be matched here.
      id = R.id.signIn;
      ImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.startGame;
      TextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.tv_vest_name;
      TextView tvVestName = ViewBindings.findChildViewById(rootView, id);
      if (tvVestName == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups succeed, so every field of the holder
      // is non-null. The root is cast to LinearLayout, which throws ClassCastException for another
      // root type.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerViewPager, discountLayout, ivDiscountIcon, ivDiscountName, ivVestIcon, recyclerView, refreshLayout, search, signIn, startGame, tvVestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the message shows the name
    // of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
