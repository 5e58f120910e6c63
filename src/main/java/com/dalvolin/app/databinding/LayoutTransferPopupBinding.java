/*
 * Binds the layout_transfer_popup layout, exposing its LinearLayout root and two Buttons.
 * Inflation and binding follow one path: either inflate overload creates the tree, then bind finds
 * both buttons and builds the instance, or it throws if one is missing.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

/**
 * A view binding for layout layout_transfer_popup.xml.
 */
public final class LayoutTransferPopupBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound to btnPopupReceive. */
  @NonNull
  public final Button btnPopupReceive;

  /** The view bound to btnPopupSend. */
  @NonNull
  public final Button btnPopupSend;

  /**
   * Takes views that bind has already found, so neither button field can be null.
   */
  private LayoutTransferPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopupReceive, @NonNull Button btnPopupSend) {
    this.rootView = rootView;
    this.btnPopupReceive = btnPopupReceive;
    this.btnPopupSend = btnPopupSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below. That needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_transfer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnPopupReceive is searched first, so if both buttons are missing, its ID is the one
    // reported.
    missingId: {
      id = R.id.btnPopupReceive;
      Button btnPopupReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupReceive == null) {
        break missingId;
      }

      id = R.id.btnPopupSend;
      Button btnPopupSend = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupSend == null) {
        break missingId;
      }

      // Both buttons exist here. The root must be a LinearLayout for the cast to succeed.
      return new LayoutTransferPopupBinding((LinearLayout) rootView, btnPopupReceive, btnPopupSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing button's resource name, rather than later with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
