/*
 * Holds the router page screen's views and the activity that a subclass sends its events to. The
 * five view fields are final and set once by the constructor; activity stays null until
 * setActivity is called.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the router page screen: the web view with its progress bar, and the button
 * to the routers list.
 */
public abstract class RouterSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * Unlike the other bindings, this field is named activity rather than mActivity; subclasses
     * must assign this field.
     */
    protected com.dalratra.whoisconnected.views.activities.RouterSettingsActivity activity;

    protected RouterSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Accepts null, and the activity may be set after construction.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.RouterSettingsActivity Activity);
}
