/*
 * Holds the views of activity_send: two buttons, amount and receiver text fields, a logo image and
 * a status text, under a RelativeLayout root. inflate creates the tree from XML, and bind resolves
 * the six required ids one after another. The holder is returned only when none is missing;
 * otherwise bind throws with the id it stopped on. The fields are final and public, so callers
 * read views directly.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivitySendBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnScanQR;

  @NonNull
  public final Button btnSendNow;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etReceiverUID;

  @NonNull
  public final ImageView imgLogoPulse;

  @NonNull
  public final TextView txtStatus;

  /**
   * Reached only from bind, after all six null checks pass.
   */
  private ActivitySendBinding(@NonNull RelativeLayout rootView, @NonNull Button btnScanQR,
      @NonNull Button btnSendNow, @NonNull EditText etAmount, @NonNull EditText etReceiverUID,
      @NonNull ImageView imgLogoPulse, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnScanQR = btnScanQR;
    this.btnSendNow = btnSendNow;
    this.etAmount = etAmount;
    this.etReceiverUID = etReceiverUID;
    this.imgLogoPulse = imgLogoPulse;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never lets the inflater attach. A true attachToParent
    // adds the view below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null from any lookup jumps to the throw, leaving id on the view that was missing. For
    // example, a missing etAmount stops the walk after btnScanQR and btnSendNow have been found.
    missingId: {
      id = R.id.btnScanQR;
      Button btnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQR == null) {
        break missingId;
      }

      id = R.id.btnSendNow;
      Button btnSendNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNow == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etReceiverUID;
      EditText etReceiverUID = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverUID == null) {
        break missingId;
      }

      id = R.id.imgLogoPulse;
      ImageView imgLogoPulse = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPulse == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new ActivitySendBinding((RelativeLayout) rootView, btnScanQR, btnSendNow, etAmount,
          etReceiverUID, imgLogoPulse, txtStatus);
    }
    // For example, "com.dalvolin.app:id/etAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
