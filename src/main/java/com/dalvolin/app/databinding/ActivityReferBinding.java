/*
 * Binds the activity_refer layout, a ScrollView holding a back button, three buttons, a code card,
 * a history RecyclerView and three text views, into one object with a final field for each view.
 * inflate creates the tree, and bind walks the nine required ids in name order. bind returns the
 * holder only if every lookup succeeds. Otherwise it throws a NullPointerException naming the id
 * it was on. Callers read the public fields after binding and use getRoot for the ScrollView.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityReferBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCollectCommission;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout codeCard;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RecyclerView rvReferHistory;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCount;

  /**
   * Only bind calls this, after confirming each view is non-null, so no field here is ever null.
   */
  private ActivityReferBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnCollectCommission, @NonNull Button btnCopy, @NonNull Button btnShare,
      @NonNull LinearLayout codeCard, @NonNull TextView historyTitle,
      @NonNull RecyclerView rvReferHistory, @NonNull TextView txtCode, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollectCommission = btnCollectCommission;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.codeCard = codeCard;
    this.historyTitle = historyTitle;
    this.rvReferHistory = rvReferHistory;
    this.txtCode = txtCode;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the new tree is not attached anywhere, and
    // layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below attaches
    // the view instead, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Each check either
    // continues to the next id or jumps past the return to the error. For example, if btnCopy were
    // absent, btnBack and btnCollectCommission would be found, and the loop would stop at btnCopy
    // without looking up the other six.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollectCommission;
      Button btnCollectCommission = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectCommission == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.codeCard;
      LinearLayout codeCard = ViewBindings.findChildViewById(rootView, id);
      if (codeCard == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.rvReferHistory;
      RecyclerView rvReferHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvReferHistory == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; any other root type throws ClassCastException here.
      return new ActivityReferBinding((ScrollView) rootView, btnBack, btnCollectCommission, btnCopy,
          btnShare, codeCard, historyTitle, rvReferHistory, txtCode, txtCount);
    }
    // Turns the int id into "package:type/entry" form, such as "com.dalvolin.app:id/txtCount", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
