/*
 * Binds activity_wallet, a LinearLayout with three buttons, a transaction-history RecyclerView and
 * two text views, into a holder with one final field per view. Both inflate overloads end in bind.
 * bind checks the six ids in name order and only then runs the constructor. A missing view
 * produces a NullPointerException naming its resource id, so a bound instance never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnRefer;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtName;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceive,
      @NonNull Button btnRefer, @NonNull Button btnSend,
      @NonNull RecyclerView rvTransactionHistory, @NonNull TextView txtBalance,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.btnRefer = btnRefer;
    this.btnSend = btnSend;
    this.rvTransactionHistory = rvTransactionHistory;
    this.txtBalance = txtBalance;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent for resolving layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. Attachment, if requested, happens through
    // addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. If btnSend and
    // txtName were both absent, btnSend would be reported, since it is looked up first.
    missingId: {
      id = R.id.btnReceive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btnRefer;
      Button btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rvTransactionHistory;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // succeeded.
      return new ActivityWalletBinding((LinearLayout) rootView, btnReceive, btnRefer, btnSend,
          rvTransactionHistory, txtBalance, txtName);
    }
    // For example, "com.dalvolin.app:id/txtBalance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
