/*
 * Binds the registration form in activity_register: six text fields, a register button and a
 * progress bar under a ScrollView root. inflate builds the tree and delegates to bind. bind checks
 * that all eight ids resolve to views before it constructs the holder. The first id that is not
 * found stops the checks and is reported by resource name in a NullPointerException. A successful
 * bind therefore guarantees that every public field refers to a view inside this tree.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same View that was passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText regConfirmPass;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regMobile;

  @NonNull
  public final EditText regName;

  @NonNull
  public final EditText regPass;

  @NonNull
  public final EditText regRefer;

  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnRegister,
      @NonNull ProgressBar progressBar, @NonNull EditText regConfirmPass,
      @NonNull EditText regEmail, @NonNull EditText regMobile, @NonNull EditText regName,
      @NonNull EditText regPass, @NonNull EditText regRefer) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.progressBar = progressBar;
    this.regConfirmPass = regConfirmPass;
    this.regEmail = regEmail;
    this.regMobile = regMobile;
    this.regName = regName;
    this.regPass = regPass;
    this.regRefer = regRefer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Any attachment happens through addView below, which is
    // only reached when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow the alphabetical order of the field names, not their position in the form. If
    // regName and regEmail were both absent, the check would stop at regEmail first and that id
    // would be the one reported.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.regConfirmPass;
      EditText regConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (regConfirmPass == null) {
        break missingId;
      }

      id = R.id.regEmail;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.regMobile;
      EditText regMobile = ViewBindings.findChildViewById(rootView, id);
      if (regMobile == null) {
        break missingId;
      }

      id = R.id.regName;
      EditText regName = ViewBindings.findChildViewById(rootView, id);
      if (regName == null) {
        break missingId;
      }

      id = R.id.regPass;
      EditText regPass = ViewBindings.findChildViewById(rootView, id);
      if (regPass == null) {
        break missingId;
      }

      id = R.id.regRefer;
      EditText regRefer = ViewBindings.findChildViewById(rootView, id);
      if (regRefer == null) {
        break missingId;
      }

      // Casting to ScrollView means a layout variant with a different root type throws here after
      // all eight lookups succeed.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, progressBar,
          regConfirmPass, regEmail, regMobile, regName, regPass, regRefer);
    }
    // The message names the resource, for example "com.dalvolin.app:id/regPass", not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
