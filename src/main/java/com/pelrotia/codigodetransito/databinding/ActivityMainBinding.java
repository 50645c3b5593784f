/*
 * Holds typed references to the home screen's views, each looked up once by id right after the
 * layout is inflated. inflate is the only way to build one: it inflates activity_main with no
 * parent and casts the root, and the constructor then finds each child. The root drawer is
 * reachable both through getRoot() and through the drawerLayout field.
 */
package com.pelrotia.codigodetransito.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.navigation.NavigationView;
import com.pelrotia.codigodetransito.R;

/**
 * The view binding of res/layout/activity_main.xml, for the views that the home screen uses.
 */
public final class ActivityMainBinding {

    private final DrawerLayout rootView;

    public final FrameLayout adViewContainerAdmob;

    public final MaxAdView adViewContainerApplovin;

    public final LinearLayout adsBoxInside;

    public final DrawerLayout drawerLayout;

    public final NavigationView navView;

    public final WebView webview;

    /**
     * findViewById returns null for an id the layout lacks, so a field can end up null instead of
     * failing here.
     */
    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        adViewContainerAdmob = rootView.findViewById(R.id.ad_view_container_admob);
        adViewContainerApplovin = rootView.findViewById(R.id.ad_view_container_applovin);
        adsBoxInside = rootView.findViewById(R.id.ads_box_inside);
        drawerLayout = rootView;
        navView = rootView.findViewById(R.id.nav_view);
        webview = rootView.findViewById(R.id.webview);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a DrawerLayout, or it throws
        // ClassCastException. With a null parent, the root's layout params are not resolved
        // against any container.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
