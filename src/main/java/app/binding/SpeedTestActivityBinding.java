/*
 * Declares typed references to the speed test screen's views: result text views, three progress
 * bars, icons, image buttons, a test button, a results list, an ad view and the layouts the screen
 * swaps between. A concrete subclass passes all thirty views to the constructor once, after which
 * the view fields are fixed. The activity slot is separate and changes through setActivity.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedTestActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton resultsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton resultsBackButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ipText;
    /**
     * progressBar, loadingBar and uploadProgressBar are kept as separate fields, so each must be
     * shown or hidden on its own.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noResultsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView downloadIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView needleImage;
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
    public final androidx.appcompat.widget.AppCompatImageButton deleteAllButton;
    @NonNull
    public final android.widget.ScrollView speedTestLayout;
    @NonNull
    public final android.widget.RelativeLayout errorLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton testButton;
    /**
     * This class sets no adapter on the list, so rows appear only once one is attached.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView testResultsList;
    /**
     * The test results view, which the activity shows in place of speedTestLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout testResultsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView latencyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lossText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scoreText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView speedText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serverText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pingText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView uploadText;
    @NonNull
    public final android.widget.ProgressBar uploadProgressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    /**
     * This field is neither final nor annotated, unlike the view fields. It starts null and is
     * replaced through setActivity.
     */
    protected com.dalratra.whoisconnected.views.activities.SpeedTestActivity activity;
    /**
     * The thirty view parameters arrive in field declaration order, and each is stored under the
     * field of the same name. Adding a view therefore means adding it to the fields, this
     * parameter list and the assignments in matching positions.
     */
    protected SpeedTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , androidx.appcompat.widget.AppCompatImageButton resultsButton
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatImageButton resultsBackButton
        , androidx.appcompat.widget.AppCompatTextView ipText
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView noResultsText
        , androidx.appcompat.widget.AppCompatImageView downloadIcon
        , androidx.appcompat.widget.AppCompatImageView needleImage
        , android.widget.LinearLayout resultsLayout
        , androidx.appcompat.widget.AppCompatImageView pingIcon
        , androidx.appcompat.widget.AppCompatImageView uploadIcon
        , androidx.appcompat.widget.AppCompatTextView downloadText
        , android.widget.ProgressBar loadingBar
        , androidx.appcompat.widget.AppCompatTextView ispText
        , androidx.appcompat.widget.AppCompatImageButton deleteAllButton
        , android.widget.ScrollView speedTestLayout
        , android.widget.RelativeLayout errorLayout
        , androidx.appcompat.widget.AppCompatButton testButton
        , androidx.recyclerview.widget.RecyclerView testResultsList
        , androidx.constraintlayout.widget.ConstraintLayout testResultsLayout
        , androidx.appcompat.widget.AppCompatTextView latencyText
        , androidx.appcompat.widget.AppCompatTextView lossText
        , androidx.appcompat.widget.AppCompatTextView scoreText
        , androidx.appcompat.widget.AppCompatTextView speedText
        , androidx.appcompat.widget.AppCompatTextView serverText
        , androidx.appcompat.widget.AppCompatTextView pingText
        , androidx.appcompat.widget.AppCompatTextView uploadText
        , android.widget.ProgressBar uploadProgressBar
        , androidx.appcompat.widget.AppCompatTextView locationText
    ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields; the views are stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.resultsButton = resultsButton;
        this.backButton = backButton;
        this.resultsBackButton = resultsBackButton;
        this.ipText = ipText;
        this.progressBar = progressBar;
        this.noResultsText = noResultsText;
        this.downloadIcon = downloadIcon;
        this.needleImage = needleImage;
        this.resultsLayout = resultsLayout;
        this.pingIcon = pingIcon;
        this.uploadIcon = uploadIcon;
        this.downloadText = downloadText;
        this.loadingBar = loadingBar;
        this.ispText = ispText;
        this.deleteAllButton = deleteAllButton;
        this.speedTestLayout = speedTestLayout;
        this.errorLayout = errorLayout;
        this.testButton = testButton;
        this.testResultsList = testResultsList;
        this.testResultsLayout = testResultsLayout;
        this.latencyText = latencyText;
        this.lossText = lossText;
        this.scoreText = scoreText;
        this.speedText = speedText;
        this.serverText = serverText;
        this.pingText = pingText;
        this.uploadText = uploadText;
        this.uploadProgressBar = uploadProgressBar;
        this.locationText = locationText;
    }


    /**
     * Subclasses decide how the activity is stored and whether a rebind is scheduled; the
     * annotation allows passing null.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.SpeedTestActivity Activity);
}
