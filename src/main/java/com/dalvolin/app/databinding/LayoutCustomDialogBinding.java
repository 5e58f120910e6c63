/*
 * Binds the layout_custom_dialog layout, giving callers its LinearLayout root, a Button and two
 * TextViews. The inflate overloads produce the view tree and pass it to bind. bind looks up the
 * three children in turn and either builds the binding or throws.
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
 * A view binding for layout layout_custom_dialog.xml.
 */
public final class LayoutCustomDialogBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound to dialogBtn. */
  @NonNull
  public final Button dialogBtn;

  /** The view bound to dialogMessage. */
  @NonNull
  public final TextView dialogMessage;

  /** The view bound to dialogTitle. */
  @NonNull
  public final TextView dialogTitle;

  /**
   * Only bind reaches this, after confirming all three views exist, so the fields can be declared
   * non-null.
   */
  private LayoutCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtn,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach the view itself. With attachToParent true, parent has
    // to be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search below the given root only. A break from any of them leaves id holding that
    // lookup's ID, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.dialogBtn;
      Button dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // All three views were found. The cast requires the supplied root to be a LinearLayout.
      return new LayoutCustomDialogBinding((LinearLayout) rootView, dialogBtn, dialogMessage,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding immediately, with its resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
