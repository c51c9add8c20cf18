// Stand-in for the B4A WebViewExtras library: the WebView's own zoom, cache, find and size methods.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;

public class WebViewExtras {
    private WebView webView;

    public void Initialize(WebView webView) {
        this.webView = webView;
    }

    public void setZoomEnabled(boolean enabled) {
        webView.getSettings().setSupportZoom(enabled);
    }

    public boolean Zoom(boolean in) {
        return in ? webView.zoomIn() : webView.zoomOut();
    }

    public void ClearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    public void FreeMemory() {
        webView.freeMemory();
    }

    public void FindAllAsynch(String text) {
        webView.findAllAsync(text);
    }

    public void FindNext(boolean forward) {
        webView.findNext(forward);
    }

    public int GetContentHeight() {
        return webView.getContentHeight();
    }

    public float GetScale() {
        return webView.getScale();
    }
}
