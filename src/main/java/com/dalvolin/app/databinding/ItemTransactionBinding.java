/*
 * Gives typed access to the item_transaction layout: a LinearLayout root holding one ImageView and
 * three TextViews. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by ID and either returns a fully populated binding or throws, naming the first absent
 * view.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

/**
 * A view binding for layout item_transaction.xml.
 */
public final class ItemTransactionBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound to imgTxIcon. */
  @NonNull
  public final ImageView imgTxIcon;

  /** The view bound to itemAmount. */
  @NonNull
  public final TextView itemAmount;

  /** The view bound to itemDate. */
  @NonNull
  public final TextView itemDate;

  /** The view bound to itemTo. */
  @NonNull
  public final TextView itemTo;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies four views it
   * has already checked for null.
   */
  private ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTxIcon,
      @NonNull TextView itemAmount, @NonNull TextView itemDate, @NonNull TextView itemTo) {
    this.rootView = rootView;
    this.imgTxIcon = imgTxIcon;
    this.itemAmount = itemAmount;
    this.itemDate = itemDate;
    this.itemTo = itemTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The explicit addView below does that only on request,
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a break, while id
    // still holds the ID that failed.
    missingId: {
      id = R.id.imgTxIcon;
      ImageView imgTxIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTxIcon == null) {
        break missingId;
      }

      id = R.id.itemAmount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemTo;
      TextView itemTo = ViewBindings.findChildViewById(rootView, id);
      if (itemTo == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root must be a LinearLayout, or the cast throws.
      return new ItemTransactionBinding((LinearLayout) rootView, imgTxIcon, itemAmount, itemDate,
          itemTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
