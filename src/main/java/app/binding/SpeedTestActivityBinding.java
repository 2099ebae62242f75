package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the speed test screen: control buttons, result texts and icons, progress
 * bars, the server list, the error layout with its retry button, and the ad view.
 */
public abstract class SpeedTestActivityBinding extends ViewDataBinding {

    /**
     * The ad view is exposed like any other view. Loading ads into it is left to the activity.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton startButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton stopButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ipText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView jitterText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView downloadIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView jitterIcon;
    @NonNull
    public final android.widget.LinearLayout resultsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pingIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView uploadIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadText;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ispText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton historyButton;
    @NonNull
    public final android.widget.ScrollView resultsScroll;
    @NonNull
    public final android.widget.RelativeLayout errorLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView serverList;
    /**
     * The root layout is exposed as a field, so callers can reach it without going through
     * getRoot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView latencyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lossText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scoreText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serverText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pingText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView summaryText;
    @NonNull
    public final android.widget.ProgressBar uploadProgressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    /**
     * The activity used by the implementation. It stays null until setActivity is called.
     */
    protected com.dalratra.whoisconnected.views.activities.SpeedTestActivity activity;
    /**
     * The parameter order must match the field assignments below. The implementation passes views
     * in this order, not in layout slot order.
     */
    protected SpeedTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.appcompat.widget.AppCompatImageButton startButton
        , androidx.appcompat.widget.AppCompatImageButton stopButton
        , androidx.appcompat.widget.AppCompatTextView ipText
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView jitterText
        , androidx.appcompat.widget.AppCompatImageView downloadIcon
        , androidx.appcompat.widget.AppCompatImageView jitterIcon
        , android.widget.LinearLayout resultsLayout
        , androidx.appcompat.widget.AppCompatImageView pingIcon
        , androidx.appcompat.widget.AppCompatImageView uploadIcon
        , androidx.appcompat.widget.AppCompatTextView downloadText
        , android.widget.ProgressBar loadingBar
        , androidx.appcompat.widget.AppCompatTextView ispText
        , androidx.appcompat.widget.AppCompatImageButton historyButton
        , android.widget.ScrollView resultsScroll
        , android.widget.RelativeLayout errorLayout
        , androidx.appcompat.widget.AppCompatButton retryButton
        , androidx.recyclerview.widget.RecyclerView serverList
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView latencyText
        , androidx.appcompat.widget.AppCompatTextView lossText
        , androidx.appcompat.widget.AppCompatTextView scoreText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView serverText
        , androidx.appcompat.widget.AppCompatTextView pingText
        , androidx.appcompat.widget.AppCompatTextView summaryText
        , android.widget.ProgressBar uploadProgressBar
        , androidx.appcompat.widget.AppCompatTextView locationText
    ) {
        // _localFieldCount sets how many observable fields the base class tracks for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.closeButton = closeButton;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.ipText = ipText;
        this.progressBar = progressBar;
        this.jitterText = jitterText;
        this.downloadIcon = downloadIcon;
        this.jitterIcon = jitterIcon;
        this.resultsLayout = resultsLayout;
        this.pingIcon = pingIcon;
        this.uploadIcon = uploadIcon;
        this.downloadText = downloadText;
        this.loadingBar = loadingBar;
        this.ispText = ispText;
        this.historyButton = historyButton;
        this.resultsScroll = resultsScroll;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
        this.serverList = serverList;
        this.rootLayout = rootLayout;
        this.latencyText = latencyText;
        this.lossText = lossText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.serverText = serverText;
        this.pingText = pingText;
        this.summaryText = summaryText;
        this.uploadProgressBar = uploadProgressBar;
        this.locationText = locationText;
    }


    /**
     * Implementations store the activity and request a rebind. Null is accepted, which leaves no
     * target for click handling.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.SpeedTestActivity Activity);
}
