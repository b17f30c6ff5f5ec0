/*
 * Binds the account screen layout, whose FrameLayout root holds a WebView, by inflating it and
 * then finding the WebView by ID, so callers reach it without their own findViewById calls.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.nekohasekai.sfa.R;

public final class ActivityAccountBinding {
    private final FrameLayout rootView;

    public final WebView accountWebview;

    private ActivityAccountBinding(FrameLayout rootView, WebView accountWebview) {
        this.rootView = rootView;
        this.accountWebview = accountWebview;
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the view is added at most once, below; passing true
        // with a null root throws a NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_account, root, false);

        if (attachToRoot)
            root.addView(view);

        return bind(view);
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountBinding bind(View view) {
        int accountWebviewId = R.id.account_webview;
        WebView accountWebViewBinding = view.findViewById(accountWebviewId);

        // The cast assumes the layout's root is a FrameLayout; any other root type fails with
        // ClassCastException.
        if (accountWebViewBinding != null)
            return new ActivityAccountBinding((FrameLayout) view, accountWebViewBinding);

        // Reports the missing required child view
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(accountWebviewId));
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout.
     */
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
