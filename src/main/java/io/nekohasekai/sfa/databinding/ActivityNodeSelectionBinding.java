/*
 * Inflates the node selection layout and keeps its root and four child views, looked up once by
 * id.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.nekohasekai.sfa.R;

/**
 * Views of activity_node_selection: the node_selection.html WebView, and the native progress,
 * status and list views the activity keeps hidden.
 */
public final class ActivityNodeSelectionBinding {
    private final FrameLayout rootView;

    public final WebView webView;

    public final ProgressBar progressBar;

    public final TextView statusText;

    public final ListView nodeList;

    /**
     * Only bind creates instances, after looking the views up.
     */
    private ActivityNodeSelectionBinding(FrameLayout rootView, WebView webView, ProgressBar progressBar, TextView statusText, ListView nodeList) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.nodeList = nodeList;
    }

    /**
     * Inflates without attaching, so bind always sees the layout's own root; when attachToRoot is
     * true, root must be non-null and the view is added afterwards.
     */
    public static ActivityNodeSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_node_selection, root, false);
        if (attachToRoot)
            root.addView(view);
        return bind(view);
    }

    public static ActivityNodeSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout root must be a FrameLayout or the cast throws; a missing id leaves that field
     * null.
     */
    public static ActivityNodeSelectionBinding bind(View view) {
        return new ActivityNodeSelectionBinding((FrameLayout) view, view.findViewById(R.id.web_view),
                view.findViewById(R.id.progress_bar), view.findViewById(R.id.status_text), view.findViewById(R.id.node_list));
    }

    /**
     * AbstractActivity finds getRoot and inflate(LayoutInflater) by reflection, so renaming either
     * one breaks activities typed on this binding.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
