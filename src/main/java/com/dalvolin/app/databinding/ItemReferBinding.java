/*
 * Wraps the item_refer layout so callers get its LinearLayout root and five TextViews as typed
 * fields instead of looking each one up by ID. Both inflate overloads build the view tree and pass
 * it to bind, which resolves every child once and creates the instance. bind can also be called on
 * its own for a tree that already exists.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

/**
 * A view binding for layout item_refer.xml.
 */
public final class ItemReferBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound to itemReferCycles. */
  @NonNull
  public final TextView itemReferCycles;

  /** The view bound to itemReferLevel. */
  @NonNull
  public final TextView itemReferLevel;

  /** The view bound to itemReferName. */
  @NonNull
  public final TextView itemReferName;

  /** The view bound to itemReferReward. */
  @NonNull
  public final TextView itemReferReward;

  /** The view bound to itemReferStatus. */
  @NonNull
  public final TextView itemReferStatus;

  /**
   * Only bind calls this, and only after all five views were found, so no public field of a
   * returned binding is null.
   */
  private ItemReferBinding(@NonNull LinearLayout rootView, @NonNull TextView itemReferCycles,
      @NonNull TextView itemReferLevel, @NonNull TextView itemReferName,
      @NonNull TextView itemReferReward, @NonNull TextView itemReferStatus) {
    this.rootView = rootView;
    this.itemReferCycles = itemReferCycles;
    this.itemReferLevel = itemReferLevel;
    this.itemReferName = itemReferName;
    this.itemReferReward = itemReferReward;
    this.itemReferStatus = itemReferStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, but parent is still passed so the root can get layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.item_refer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming exactly the
    // view that was missing. Lookups run in this order, so if several views are missing, only the
    // first, itemReferCycles before itemReferLevel and so on, is reported.
    missingId: {
      id = R.id.itemReferCycles;
      TextView itemReferCycles = ViewBindings.findChildViewById(rootView, id);
      if (itemReferCycles == null) {
        break missingId;
      }

      id = R.id.itemReferLevel;
      TextView itemReferLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemReferLevel == null) {
        break missingId;
      }

      id = R.id.itemReferName;
      TextView itemReferName = ViewBindings.findChildViewById(rootView, id);
      if (itemReferName == null) {
        break missingId;
      }

      id = R.id.itemReferReward;
      TextView itemReferReward = ViewBindings.findChildViewById(rootView, id);
      if (itemReferReward == null) {
        break missingId;
      }

      id = R.id.itemReferStatus;
      TextView itemReferStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemReferStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemReferBinding((LinearLayout) rootView, itemReferCycles, itemReferLevel,
          itemReferName, itemReferReward, itemReferStatus);
    }
    // Gives the full name, for example "com.dalvolin.app:id/itemReferStatus".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
