/*
 * Connects the login layout to typed fields for the login button, the email and password inputs,
 * and the register link text. inflate builds activity_login and calls bind, which looks up each
 * view by ID and fails fast with a NullPointerException naming the first absent ID.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnLogin;
    public final EditText edtEmail, edtPassword;
    public final TextView txtGoToRegister;

    private ActivityLoginBinding(LinearLayout rootView, Button btnLogin, EditText edtEmail,
                                 EditText edtPassword, TextView txtGoToRegister) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.txtGoToRegister = txtGoToRegister;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater never attaches the view itself, so the binding's root is always the login
        // layout. Adding to parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLoginBinding bind(View view) {
        // Checks run in the order btnLogin, edtEmail, edtPassword, txtGoToRegister. A layout
        // missing both password and link reports only edtPassword.
        int id = R.id.btnLogin;
        Button btnLogin = ViewBindings.findChildViewById(view, id);
        if (btnLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.edtEmail;
        EditText edtEmail = ViewBindings.findChildViewById(view, id);
        if (edtEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.edtPassword;
        EditText edtPassword = ViewBindings.findChildViewById(view, id);
        if (edtPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txtGoToRegister;
        TextView txtGoToRegister = ViewBindings.findChildViewById(view, id);
        if (txtGoToRegister == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Casts the root to LinearLayout after every child is found; a different root type throws
        // ClassCastException.
        return new ActivityLoginBinding((LinearLayout) view,
                btnLogin,
                edtEmail,
                edtPassword,
                txtGoToRegister
        );
    }

    @Override
    public LinearLayout getRoot() {
        // Always the object handed to bind, never a copy.
        return rootView;
    }
}
