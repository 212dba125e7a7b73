/*
 * Wraps an inflated dialog_get_reward layout and exposes its two text views as typed fields. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child by id
 * and builds the holder only when every lookup succeeds; otherwise it throws, naming the missing
 * id.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Holds the views of dialog_get_reward: the reward text and its button.
 */
public final class DialogGetRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvReward;

  private DialogGetRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sure,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.sure = sure;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent.
    // Attaching happens on the next lines, and it dereferences parent, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so a break leaves it naming the first
    // missing view. For example, if sure is found but tv_reward is not, the exception message
    // names tv_reward.
    missingId: {
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new DialogGetRewardBinding((LinearLayout) rootView, sure, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
