/*
 * Inflates the My tab layout and keeps its root, page WebView and chat button, looked up once by
 * id.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import io.nekohasekai.sfa.R;

/**
 * Views of fragment_my: the page WebView and the floating customer-chat button over it.
 */
public final class FragmentMyBinding {
    private final FrameLayout rootView;

    public final WebView myWebView;

    public final ImageButton fabCrispChat;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentMyBinding(FrameLayout rootView, WebView myWebView, ImageButton fabCrispChat) {
        this.rootView = rootView;
        this.myWebView = myWebView;
        this.fabCrispChat = fabCrispChat;
    }

    /**
     * The view is added to root only after inflating, so root must be non-null when attachToRoot
     * is true.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_my, root, false);
        if (attachToRoot)
            root.addView(view);
        return bind(view);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A root other than FrameLayout makes the cast throw; a missing id leaves that field null.
     */
    public static FragmentMyBinding bind(View view) {
        return new FragmentMyBinding((FrameLayout) view, view.findViewById(R.id.my_web_view), view.findViewById(R.id.fab_crisp_chat));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
