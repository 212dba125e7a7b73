/*
 * Binds the activity_vip_center layout, whose LinearLayout root holds two LinearLayout tabs, six
 * TextViews, three ImageViews and two RecyclerViews. Instances are created only by bind, which
 * finds the thirteen child views beneath the root in a fixed order and builds the object only when
 * each one exists, so no field is null afterwards. Both inflate overloads end in bind, and getRoot
 * returns the same view that was bound.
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

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * The bound root, exposed only through getRoot; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each tab has its own LinearLayout, label TextView and indicator TextView field, and bind
   * resolves each of these independently by id.
   */
  @NonNull
  public final TextView indicatorBlackGold;

  @NonNull
  public final TextView indicatorGold;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRights;

  @NonNull
  public final LinearLayout tabBlackGold;

  @NonNull
  public final LinearLayout tabGold;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvRightsDesc;

  @NonNull
  public final TextView tvTabBlackGold;

  @NonNull
  public final TextView tvTabGold;

  @NonNull
  public final ImageView vipBg;

  /**
   * Several parameters share a type, so the argument order in bind must match this list exactly.
   * Swapping two TextViews or two ImageViews would still compile and silently bind the wrong
   * views.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indicatorBlackGold, @NonNull TextView indicatorGold,
      @NonNull ImageView ivBack, @NonNull ImageView ivVipTxt, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewRights, @NonNull LinearLayout tabBlackGold,
      @NonNull LinearLayout tabGold, @NonNull TextView tvOpenVip, @NonNull TextView tvRightsDesc,
      @NonNull TextView tvTabBlackGold, @NonNull TextView tvTabGold, @NonNull ImageView vipBg) {
    this.rootView = rootView;
    this.indicatorBlackGold = indicatorBlackGold;
    this.indicatorGold = indicatorGold;
    this.ivBack = ivBack;
    this.ivVipTxt = ivVipTxt;
    this.recyclerView = recyclerView;
    this.recyclerViewRights = recyclerViewRights;
    this.tabBlackGold = tabBlackGold;
    this.tabGold = tabGold;
    this.tvOpenVip = tvOpenVip;
    this.tvRightsDesc = tvRightsDesc;
    this.tvTabBlackGold = tvTabBlackGold;
    this.tvTabGold = tvTabGold;
    this.vipBg = vipBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params during inflation. Attaching happens in the
    // next step by hand, so true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The first lookup that returns null ends the block. With several views absent, only the
      // earliest in this sequence is reported.
      id = R.id.indicator_black_gold;
      TextView indicatorBlackGold = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBlackGold == null) {
        break missingId;
      }

      id = R.id.indicator_gold;
      TextView indicatorGold = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGold == null) {
        break missingId;
      }

      // iv_back and recycler_view are also looked up by ActivitySearchBinding. The search here is
      // limited to the descendants of this root, so views of another inflated layout are not
      // picked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_txt;
      ImageView ivVipTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_rights;
      RecyclerView recyclerViewRights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRights == null) {
        break missingId;
      }

      id = R.id.tab_black_gold;
      LinearLayout tabBlackGold = ViewBindings.findChildViewById(rootView, id);
      if (tabBlackGold == null) {
        break missingId;
      }

      id = R.id.tab_gold;
      LinearLayout tabGold = ViewBindings.findChildViewById(rootView, id);
      if (tabGold == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_rights_desc;
      TextView tvRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDesc == null) {
        break missingId;
      }

      id = R.id.tv_tab_black_gold;
      TextView tvTabBlackGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBlackGold == null) {
        break missingId;
      }

      id = R.id.tv_tab_gold;
      TextView tvTabGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGold == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast now requires a LinearLayout root and throws
      // ClassCastException for any other root type.
      return new ActivityVipCenterBinding((LinearLayout) rootView, indicatorBlackGold,
          indicatorGold, ivBack, ivVipTxt, recyclerView, recyclerViewRights, tabBlackGold, tabGold,
          tvOpenVip, tvRightsDesc, tvTabBlackGold, tvTabGold, vipBg);
    }
    // The name has the form package:type/entry, for example com.garnolio.fj:id/vip_bg, so the
    // message says exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever any lookup fails, so a layout edit that removes or renames one of these ids
    // surfaces here at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
