/*
 * onCreateView binds the web view and creates the presenter, onResume forwards to it, and the
 * presenter supplies the address through startWebView. onDestroyView ends the presenter before
 * unbinding, so the presenter is finished before the view field is cleared.
 */
package com.Zaltalin.TgApp.V2.Documentation.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Documentation.Presenter.DocumentationPresenterImpl;
import com.Zaltalin.TgApp.V2.Documentation.Presenter.IDocumentationPresenter;
import com.Zaltalin.TgApp.V2.Documentation.View.IDocumentation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The documentation section: a web page inside the app.
 */
public class DocumentationFragment extends Fragment implements IDocumentation {

    @BindView(R.id.webview_documentation)
    WebView webview_documentation;

    private IDocumentationPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_documentation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With a WebViewClient set, links open inside this view instead of an outside browser.
        webview_documentation.setWebViewClient(new WebViewClient());
        presenter = new DocumentationPresenterImpl(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        // Clears the bound view fields; the web view is not used after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void startWebView(String url) {
        webview_documentation.loadUrl(url);
    }
}
