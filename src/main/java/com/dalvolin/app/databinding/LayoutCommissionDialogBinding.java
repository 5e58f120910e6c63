/*
 * Binds the layout_commission_dialog layout, exposing its LinearLayout root, one Button and two
 * TextViews as final fields. Inflation always goes through bind, which finds the three children in
 * a fixed order. bind returns a binding only when all of them are present.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

/**
 * A view binding for layout layout_commission_dialog.xml.
 */
public final class LayoutCommissionDialogBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound to btnCollect. */
  @NonNull
  public final Button btnCollect;

  /** The view bound to dialogTitle. */
  @NonNull
  public final TextView dialogTitle;

  /** The view bound to txtCommissionAmount. */
  @NonNull
  public final TextView txtCommissionAmount;

  /**
   * Callers cannot construct this directly. bind passes in views it has verified, so every field
   * is non-null.
   */
  private LayoutCommissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCollect,
      @NonNull TextView dialogTitle, @NonNull TextView txtCommissionAmount) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.dialogTitle = dialogTitle;
    this.txtCommissionAmount = txtCommissionAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below. Passing parent here only lets the root pick up
    // matching layout params. A null parent, as from the one-argument inflate, leaves the root
    // detached.
    View root = inflater.inflate(R.layout.layout_commission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order btnCollect, dialogTitle, txtCommissionAmount decides which ID is reported when
    // more than one view is missing. Because id is set before each search, it points at the
    // failing view when the block is left early.
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.txtCommissionAmount;
      TextView txtCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommissionAmount == null) {
        break missingId;
      }

      // Only reachable once all three views are found. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new LayoutCommissionDialogBinding((LinearLayout) rootView, btnCollect, dialogTitle,
          txtCommissionAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, not its bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
