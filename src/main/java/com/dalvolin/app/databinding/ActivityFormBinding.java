/*
 * Binds the form layout to typed fields. inflate builds activity_form and passes the root to bind,
 * which finds the submit button and the four text inputs by ID and wraps them, together with the
 * root LinearLayout, in one immutable object that callers read through its public final fields and
 * getRoot().
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnSubmit;
    public final EditText edtAddress, edtEmail, edtName, edtReferral;

    private ActivityFormBinding(LinearLayout rootView, Button btnSubmit, EditText edtAddress,
                                EditText edtEmail, EditText edtName, EditText edtReferral) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAddress = edtAddress;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtReferral = edtReferral;
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding the view by hand keeps root equal to the layout's own
        // root, whereas attaching through the inflater would return parent. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFormBinding bind(View view) {
        // Lookups run in this fixed order and stop at the first missing ID. For example, a layout
        // lacking both btnSubmit and edtName throws a NullPointerException that names only
        // btnSubmit, using getResourceName in the message.
        int id = R.id.btnSubmit;

        Button btnSubmit = ViewBindings.findChildViewById(view, id);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.edtAddress;
        EditText edtAddress = ViewBindings.findChildViewById(view, id);
        if (edtAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.edtEmail;
        EditText edtEmail = ViewBindings.findChildViewById(view, id);
        if (edtEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.edtName;
        EditText edtName = ViewBindings.findChildViewById(view, id);
        if (edtName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.edtReferral;
        EditText edtReferral = ViewBindings.findChildViewById(view, id);
        if (edtReferral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast requires the layout root to be a LinearLayout. Any other root type throws
        // ClassCastException, but only after all five lookups have passed.
        return new ActivityFormBinding((LinearLayout) view,
                btnSubmit,
                edtAddress,
                edtEmail,
                edtName,
                edtReferral
        );
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same view that bind received.
        return rootView;
    }
}
