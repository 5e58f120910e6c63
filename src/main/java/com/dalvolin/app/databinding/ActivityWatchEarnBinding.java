/*
 * Exposes the views of activity_watch_earn: a progress bar, ten ad buttons, a bonus-claim button
 * and three text views, all under a ScrollView. inflate builds the tree and calls bind. bind looks
 * up all fifteen required ids before it constructs the holder. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException with its resource name. Successful binding
 * means every public field points into this one view tree.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityWatchEarnBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar adProgressBar;

  @NonNull
  public final Button btnAd1;

  @NonNull
  public final Button btnAd10;

  @NonNull
  public final Button btnAd2;

  @NonNull
  public final Button btnAd3;

  @NonNull
  public final Button btnAd4;

  @NonNull
  public final Button btnAd5;

  @NonNull
  public final Button btnAd6;

  @NonNull
  public final Button btnAd7;

  @NonNull
  public final Button btnAd8;

  @NonNull
  public final Button btnAd9;

  @NonNull
  public final Button btnClaimBonus;

  @NonNull
  public final TextView txtAdCount;

  @NonNull
  public final TextView txtAdStatus;

  @NonNull
  public final TextView txtTimer;

  /**
   * Parameters follow string sort order, so btnAd10 comes right after btnAd1, before btnAd2.
   * Positional arguments must keep this order, or two Button parameters could be silently swapped
   * without a compile error.
   */
  private ActivityWatchEarnBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar adProgressBar, @NonNull Button btnAd1, @NonNull Button btnAd10,
      @NonNull Button btnAd2, @NonNull Button btnAd3, @NonNull Button btnAd4,
      @NonNull Button btnAd5, @NonNull Button btnAd6, @NonNull Button btnAd7,
      @NonNull Button btnAd8, @NonNull Button btnAd9, @NonNull Button btnClaimBonus,
      @NonNull TextView txtAdCount, @NonNull TextView txtAdStatus, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.adProgressBar = adProgressBar;
    this.btnAd1 = btnAd1;
    this.btnAd10 = btnAd10;
    this.btnAd2 = btnAd2;
    this.btnAd3 = btnAd3;
    this.btnAd4 = btnAd4;
    this.btnAd5 = btnAd5;
    this.btnAd6 = btnAd6;
    this.btnAd7 = btnAd7;
    this.btnAd8 = btnAd8;
    this.btnAd9 = btnAd9;
    this.btnClaimBonus = btnClaimBonus;
    this.txtAdCount = txtAdCount;
    this.txtAdStatus = txtAdStatus;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent is used for
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does it below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchEarnBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labelled block gives every lookup a single exit to the error path. Since ids are checked
    // in string order, a layout missing both btnAd2 and btnAd10 reports btnAd10, because it is
    // checked earlier. A missing adProgressBar stops the walk before any button is looked up.
    missingId: {
      id = R.id.adProgressBar;
      ProgressBar adProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adProgressBar == null) {
        break missingId;
      }

      id = R.id.btnAd1;
      Button btnAd1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd1 == null) {
        break missingId;
      }

      // Sorted as text, btnAd10 sits before btnAd2, so it is looked up second among the ad
      // buttons.
      id = R.id.btnAd10;
      Button btnAd10 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd10 == null) {
        break missingId;
      }

      id = R.id.btnAd2;
      Button btnAd2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd2 == null) {
        break missingId;
      }

      id = R.id.btnAd3;
      Button btnAd3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd3 == null) {
        break missingId;
      }

      id = R.id.btnAd4;
      Button btnAd4 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd4 == null) {
        break missingId;
      }

      id = R.id.btnAd5;
      Button btnAd5 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd5 == null) {
        break missingId;
      }

      id = R.id.btnAd6;
      Button btnAd6 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd6 == null) {
        break missingId;
      }

      id = R.id.btnAd7;
      Button btnAd7 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd7 == null) {
        break missingId;
      }

      id = R.id.btnAd8;
      Button btnAd8 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd8 == null) {
        break missingId;
      }

      id = R.id.btnAd9;
      Button btnAd9 = ViewBindings.findChildViewById(rootView, id);
      if (btnAd9 == null) {
        break missingId;
      }

      // After the ten ad buttons come the bonus button and the three text views, so a failure here
      // means all ten ad buttons were found.
      id = R.id.btnClaimBonus;
      Button btnClaimBonus = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimBonus == null) {
        break missingId;
      }

      id = R.id.txtAdCount;
      TextView txtAdCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdCount == null) {
        break missingId;
      }

      id = R.id.txtAdStatus;
      TextView txtAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAdStatus == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Requires a ScrollView root; any other root type throws here, even when all fifteen
      // children are present. The arguments keep the same string order as the constructor, so
      // btnAd10 follows btnAd1.
      return new ActivityWatchEarnBinding((ScrollView) rootView, adProgressBar, btnAd1, btnAd10,
          btnAd2, btnAd3, btnAd4, btnAd5, btnAd6, btnAd7, btnAd8, btnAd9, btnClaimBonus,
          txtAdCount, txtAdStatus, txtTimer);
    }
    // For example, "com.dalvolin.app:id/btnAd7".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
