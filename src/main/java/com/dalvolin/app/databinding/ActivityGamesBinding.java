/*
 * Ties the wheel game layout to typed fields. Either inflate overload builds activity_games and
 * forwards the result to bind. bind resolves the spin button, arrow image, status text, wheel
 * container and wheel image by ID, throwing on the first one absent, and keeps the RelativeLayout
 * root. Every field is final and assigned once, so a binding always holds exactly the views found
 * when bind ran.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;

public final class ActivityGamesBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnSpin;
    public final ImageView imgArrow;
    public final TextView txtGameStatus;
    /**
     * Unlike the other fields, this one does not share its ID's spelling. It is found through the
     * underscored wheel_container ID, so renaming that ID in the layout also means changing the
     * lookup in bind.
     */
    public final FrameLayout wheelContainer;
    public final ImageView wheelImage;

    private ActivityGamesBinding(RelativeLayout rootView,
                                 Button btnSpin,
                                 ImageView imgArrow,
                                 TextView txtGameStatus,
                                 FrameLayout wheelContainer,
                                 ImageView wheelImage) {
        this.rootView = rootView;
        this.btnSpin = btnSpin;
        this.imgArrow = imgArrow;
        this.txtGameStatus = txtGameStatus;
        this.wheelContainer = wheelContainer;
        this.wheelImage = wheelImage;
    }

    public static ActivityGamesBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false only inflates; the view is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityGamesBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_games, parent, false);
        // Adding the view after inflation keeps the binding rooted at the game layout rather than
        // at parent. Passing true together with a null parent throws a NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityGamesBinding bind(View view) {

        // Each view is fetched and null-checked before the next, so the exception message always
        // names the earliest missing ID in this order: btnSpin, imgArrow, txtGameStatus,
        // wheel_container, wheelImage.
        int id = R.id.btnSpin;
        Button btnSpin = ViewBindings.findChildViewById(view, id);
        if (btnSpin == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.imgArrow;
        ImageView imgArrow = ViewBindings.findChildViewById(view, id);
        if (imgArrow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.txtGameStatus;
        TextView txtGameStatus = ViewBindings.findChildViewById(view, id);
        if (txtGameStatus == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.wheel_container;
        FrameLayout wheelContainer = ViewBindings.findChildViewById(view, id);
        if (wheelContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.wheelImage;
        ImageView wheelImage = ViewBindings.findChildViewById(view, id);
        if (wheelImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        // The root cast happens last, so a layout whose root is not a RelativeLayout fails with
        // ClassCastException only once all five children have been found.
        return new ActivityGamesBinding(
                (RelativeLayout) view,
                btnSpin,
                imgArrow,
                txtGameStatus,
                wheelContainer,
                wheelImage
        );
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind cast from the view it received.
        return rootView;
    }
}
