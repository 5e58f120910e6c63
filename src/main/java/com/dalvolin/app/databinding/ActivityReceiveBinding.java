/*
 * Gives typed access to the views of the activity_receive layout: a share button, two images, a
 * card and three text views. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id and builds the holder only when all of them are found. A
 * layout that lacks one fails here, naming the first missing id, instead of failing later at first
 * use. The root view must be a RelativeLayout, because bind casts it.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityReceiveBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a RelativeLayout, so callers get the specific type without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShareQR;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final CardView qrCard;

  @NonNull
  public final TextView txtMyUID;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private ActivityReceiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShareQR,
      @NonNull ImageView imgAppLogo, @NonNull ImageView imgQRCode, @NonNull CardView qrCard,
      @NonNull TextView txtMyUID, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnShareQR = btnShareQR;
    this.imgAppLogo = imgAppLogo;
    this.imgQRCode = imgQRCode;
    this.qrCard = qrCard;
    this.txtMyUID = txtMyUID;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so parent only
    // supplies layout params here. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block, skips the constructor and reaches the
    // throw, with id still holding the missing view. Lookups run in name order, so if both
    // imgQRCode and txtTitle were absent, the error would name imgQRCode.
    missingId: {
      id = R.id.btnShareQR;
      Button btnShareQR = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQR == null) {
        break missingId;
      }

      id = R.id.imgAppLogo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.qrCard;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.txtMyUID;
      TextView txtMyUID = ViewBindings.findChildViewById(rootView, id);
      if (txtMyUID == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout, even when
      // all seven children were found.
      return new ActivityReceiveBinding((RelativeLayout) rootView, btnShareQR, imgAppLogo, imgQRCode,
          qrCard, txtMyUID, txtSubTitle, txtTitle);
    }
    // Gives the full name, for example "com.dalvolin.app:id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
