package com.pelrotia.codigodetransito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.pelrotia.codigodetransito.core.utils.Constants;

/**
 * The tabbed screen's first page: the code's text, the bundled home page, in a WebView.
 */
public class TextFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        // This is the same bundled page that AudioFragment reads aloud. A new WebView is made each
        // time the view is created.
        webView.loadUrl(Constants.URL_HOME_LOCAL);
        return webView;
    }
}
