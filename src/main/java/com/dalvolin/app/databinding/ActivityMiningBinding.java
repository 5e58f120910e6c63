/*
 * Gives typed access to the mining screen. This includes a DrawerLayout root holding a navigation
 * view and header, the mining circle with its progress bar, two rotating ring views, balance and
 * status texts, and a bottom menu with three shortcut rows. inflate builds activity_mining and
 * calls bind, which resolves eighteen child IDs in a fixed order and throws on the first one
 * missing. The root is cast once and stored in both rootView and drawerLayout, so those two fields
 * always refer to the same object.
 */
package com.dalvolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolin.app.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMiningBinding implements ViewBinding {
    /**
     * Same instance as drawerLayout, since both come from the single cast in bind.
     */
    private final DrawerLayout rootView;

    public final LinearLayout bottomMenu;
    public final ImageButton btnMenu;
    /**
     * The three shortcuts are typed as LinearLayout, so callers reach only View and LinearLayout
     * methods on them without a further cast.
     */
    public final LinearLayout btnReferShortcut, btnWalletShortcut, btnWatchEarnShortcut;
    /**
     * Never looked up by ID. bind fills it with the root view itself, so this field reflects the
     * layout root rather than any child carrying a drawerLayout ID.
     */
    public final DrawerLayout drawerLayout;
    public final RelativeLayout header;
    public final ImageView imgLogo;
    public final FrameLayout mineCircle;
    public final ProgressBar miningProgressBar;
    public final NavigationView navView;
    /**
     * Typed as plain View, so the layout may use any view type for the rings, and callers get only
     * View methods, such as starting an animation, on them.
     */
    public final View rotateRingInner, rotateRingOuter;
    public final TextView txtBalance, txtLiveMining, txtMiningStatus, txtName, txtProgress,
            txtTitle;

    /**
     * Private, so bind is its only caller, and bind passes the same DrawerLayout for both rootView
     * and drawerLayout.
     */
    private ActivityMiningBinding(DrawerLayout rootView,
                                  LinearLayout bottomMenu, ImageButton btnMenu, LinearLayout btnReferShortcut,
                                  LinearLayout btnWalletShortcut, LinearLayout btnWatchEarnShortcut,
                                  DrawerLayout drawerLayout,
                                  RelativeLayout header, ImageView imgLogo, FrameLayout mineCircle,
                                  ProgressBar miningProgressBar, NavigationView navView,
                                  View rotateRingInner, View rotateRingOuter, TextView txtBalance,
                                  TextView txtLiveMining, TextView txtMiningStatus, TextView txtName,
                                  TextView txtProgress, TextView txtTitle) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.btnMenu = btnMenu;
        this.btnReferShortcut = btnReferShortcut;
        this.btnWalletShortcut = btnWalletShortcut;
        this.btnWatchEarnShortcut = btnWatchEarnShortcut;
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.imgLogo = imgLogo;
        this.mineCircle = mineCircle;
        this.miningProgressBar = miningProgressBar;
        this.navView = navView;
        this.rotateRingInner = rotateRingInner;
        this.rotateRingOuter = rotateRingOuter;
        this.txtBalance = txtBalance;
        this.txtLiveMining = txtLiveMining;
        this.txtMiningStatus = txtMiningStatus;
        this.txtName = txtName;
        this.txtProgress = txtProgress;
        this.txtTitle = txtTitle;
    }

    public static ActivityMiningBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent; nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMiningBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with false and then calling addView keeps the binding rooted at the drawer
        // layout instead of at parent. With attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_mining, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMiningBinding bind(View view) {
        // Each lookup result is assigned to a typed local, so a view that exists under the right
        // ID but has the wrong class fails with ClassCastException at the assignment instead of at
        // the null check.
        int id = R.id.bottomMenu;
        LinearLayout bottomMenu = ViewBindings.findChildViewById(view, id);
        if (bottomMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.btnMenu;
        ImageButton btnMenu = ViewBindings.findChildViewById(view, id);
        if (btnMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.btnReferShortcut;
        LinearLayout btnReferShortcut = ViewBindings.findChildViewById(view, id);
        if (btnReferShortcut == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.btnWalletShortcut;
        LinearLayout btnWalletShortcut = ViewBindings.findChildViewById(view, id);
        if (btnWalletShortcut == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.btnWatchEarnShortcut;
        LinearLayout btnWatchEarnShortcut = ViewBindings.findChildViewById(view, id);
        if (btnWatchEarnShortcut == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast sits between the shortcut lookups and the header lookup. If bottomMenu is
        // missing, its NullPointerException comes first. If all five earlier views exist but the
        // root is not a DrawerLayout, bind fails here with ClassCastException before the remaining
        // thirteen IDs are checked.
        DrawerLayout rootView = (DrawerLayout) view;

        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(view, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mineCircle;
        FrameLayout mineCircle = ViewBindings.findChildViewById(view, id);
        if (mineCircle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.miningProgressBar;
        ProgressBar miningProgressBar = ViewBindings.findChildViewById(view, id);
        if (miningProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // NavigationView comes from the Material Components library, so the layout's view under
        // this ID must be that type for the assignment to succeed.
        id = R.id.navView;
        NavigationView navView = ViewBindings.findChildViewById(view, id);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Both rings are required even though they are typed as plain View; a layout without
        // either one cannot be bound.
        id = R.id.rotateRingInner;
        View rotateRingInner = ViewBindings.findChildViewById(view, id);
        if (rotateRingInner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.rotateRingOuter;
        View rotateRingOuter = ViewBindings.findChildViewById(view, id);
        if (rotateRingOuter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The six TextViews are checked in field order. A layout missing both txtName and txtTitle
        // reports only txtName.
        id = R.id.txtBalance;
        TextView txtBalance = ViewBindings.findChildViewById(view, id);
        if (txtBalance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txtLiveMining;
        TextView txtLiveMining = ViewBindings.findChildViewById(view, id);
        if (txtLiveMining == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txtMiningStatus;
        TextView txtMiningStatus = ViewBindings.findChildViewById(view, id);
        if (txtMiningStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txtName;
        TextView txtName = ViewBindings.findChildViewById(view, id);
        if (txtName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txtProgress;
        TextView txtProgress = ViewBindings.findChildViewById(view, id);
        if (txtProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txtTitle;
        TextView txtTitle = ViewBindings.findChildViewById(view, id);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // rootView fills both the first and seventh arguments, the root and drawerLayout slots.
        // Several neighbouring parameters share a type, so swapping two TextView or LinearLayout
        // arguments would still compile but bind the wrong views. The order must match the
        // constructor exactly.
        return new ActivityMiningBinding(rootView,
                bottomMenu,
                btnMenu,
                btnReferShortcut,
                btnWalletShortcut,
                btnWatchEarnShortcut,
                rootView,
                header,
                imgLogo,
                mineCircle,
                miningProgressBar,
                navView,
                rotateRingInner,
                rotateRingOuter,
                txtBalance,
                txtLiveMining,
                txtMiningStatus,
                txtName,
                txtProgress,
                txtTitle
        );
    }

    @Override
    public DrawerLayout getRoot() {
        // Returns the DrawerLayout cast in bind, the same object exposed as drawerLayout.
        return rootView;
    }
}
