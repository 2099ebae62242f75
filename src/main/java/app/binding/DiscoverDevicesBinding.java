/*
 * Abstract view holder for the device discovery screen. It keeps 30 final view references plus the
 * activity that click handling calls into. A subclass locates the views, passes them by position
 * and implements setActivity. The layout groups views into four sets, each made of a circular
 * progress bar, a count text and a label text, plus radar, results and ad areas.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.views.activities.DiscoverDevicesActivity;

public abstract class DiscoverDevicesBinding extends ViewDataBinding {

    /**
     * DiscoverDevicesBindingImpl reads this field at click time for all five clickable views.
     * While it is null, those clicks do nothing.
     */
    protected DiscoverDevicesActivity mActivity;

    /**
     * Takes 30 views after the three base arguments. Eleven are AppCompatTextView, four are
     * CircularProgressBar, and two each are AdView, AppCompatImageButton, AppCompatImageView and
     * ConstraintLayout. A swap within any of those groups in the caller still compiles and
     * silently puts one view in another's field.
     */
    protected DiscoverDevicesBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView, androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatTextView backButtonLabel, androidx.appcompat.widget.AppCompatButton discoverButton
        , androidx.recyclerview.widget.RecyclerView devices, androidx.appcompat.widget.AppCompatImageView radar
        , android.view.View discoverAgainBg, androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatTextView knownValue, com.budiyev.android.circularprogressbar.CircularProgressBar knownDevicesProgress
        , androidx.appcompat.widget.AppCompatImageView logo, androidx.appcompat.widget.AppCompatImageButton menuButton
        , androidx.appcompat.widget.AppCompatTextView message, androidx.appcompat.widget.AppCompatTextView offlineValue
        , com.budiyev.android.circularprogressbar.CircularProgressBar offlineDevicesProgress, androidx.appcompat.widget.AppCompatTextView onlineValue
        , com.budiyev.android.circularprogressbar.CircularProgressBar onlineDevicesProgress, com.annimon.paperstyle.PaperProgressBar progress
        , com.airbnb.lottie.LottieAnimationView radar1, androidx.constraintlayout.widget.ConstraintLayout radarView
        , com.google.android.gms.ads.AdView rectangleAdView, androidx.constraintlayout.widget.ConstraintLayout results
        , android.widget.ScrollView scrollView, androidx.appcompat.widget.AppCompatTextView strangeValue
        , com.budiyev.android.circularprogressbar.CircularProgressBar strangeDevicesProgress, androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView tvKnown, androidx.appcompat.widget.AppCompatTextView tvOffline
        , androidx.appcompat.widget.AppCompatTextView tvOnline, androidx.appcompat.widget.AppCompatTextView tvStrange
    ) {
        // The base class must be initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.backButton = backButton;
        // Several fields have different names from their parameters: backButtonLabel becomes
        // rescanText, devices becomes devicesList, radar becomes
        // radarImage, progress becomes scanProgress, radar1 becomes radarAnimation, and
        // rectangleAdView becomes bannerAdView. Match them by position, not by name.
        this.rescanText = backButtonLabel;
        this.discoverButton = discoverButton;
        this.devicesList = devices;
        this.radarImage = radar;
        this.discoverAgainBackground = discoverAgainBg;
        this.guideline = guideline;
        this.knownCountText = knownValue;
        this.knownProgress = knownDevicesProgress;
        this.logoImage = logo;
        this.menuButton = menuButton;
        this.messageText = message;
        this.offlineCountText = offlineValue;
        this.offlineProgress = offlineDevicesProgress;
        this.onlineCountText = onlineValue;
        this.onlineProgress = onlineDevicesProgress;
        this.scanProgress = progress;
        this.radarAnimation = radar1;
        this.radarLayout = radarView;
        this.bannerAdView = rectangleAdView;
        this.resultsLayout = results;
        this.scrollView = scrollView;
        this.strangeCountText = strangeValue;
        this.strangeProgress = strangeDevicesProgress;
        this.titleText = title;
        this.knownText = tvKnown;
        this.offlineText = tvOffline;
        this.onlineText = tvOnline;
        this.strangeText = tvStrange;
    }

    /**
     * DiscoverDevicesBindingImpl stores the argument, sets dirty bit 0 and requests a rebind. The
     * listeners are not reattached, because they already read mActivity when clicked.
     */
    public abstract void setActivity(DiscoverDevicesActivity Activity);

  /**
   * This field and bannerAdView are both AdView. DiscoverDevicesBindingImpl fills this one from
   * slot 30 and bannerAdView from slot 26.
   */
  public final com.google.android.gms.ads.AdView adView;
  public final androidx.appcompat.widget.AppCompatImageButton backButton;
  /**
   * DiscoverDevicesBindingImpl attaches a click listener to this text view, so it acts as a button
   * even though its type is a text view.
   */
  public final androidx.appcompat.widget.AppCompatTextView rescanText;
  public final androidx.appcompat.widget.AppCompatButton discoverButton;
  public final androidx.recyclerview.widget.RecyclerView devicesList;
  public final androidx.appcompat.widget.AppCompatImageView radarImage;
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  public final android.view.View discoverAgainBackground;
  public final androidx.constraintlayout.widget.Guideline guideline;
  public final androidx.appcompat.widget.AppCompatTextView knownCountText;
  /**
   * This bar and the other three CircularProgressBar fields share one type, so each is told apart
   * only by the slot it was taken from.
   */
  public final com.budiyev.android.circularprogressbar.CircularProgressBar knownProgress;
  public final androidx.appcompat.widget.AppCompatImageView logoImage;
  public final androidx.appcompat.widget.AppCompatImageButton menuButton;
  public final androidx.appcompat.widget.AppCompatTextView messageText;
  public final androidx.appcompat.widget.AppCompatTextView offlineCountText;
  public final com.budiyev.android.circularprogressbar.CircularProgressBar offlineProgress;
  public final androidx.appcompat.widget.AppCompatTextView onlineCountText;
  public final com.budiyev.android.circularprogressbar.CircularProgressBar onlineProgress;
  /**
   * This is the only PaperProgressBar in the layout. DiscoverDevicesBindingImpl fills it from slot
   * 9.
   */
  public final com.annimon.paperstyle.PaperProgressBar scanProgress;
  /**
   * DiscoverDevicesBindingImpl fills this from slot 8, the slot mapped from R.id.radar. radarImage
   * comes from slot 4.
   */
  public final com.airbnb.lottie.LottieAnimationView radarAnimation;
  public final androidx.constraintlayout.widget.ConstraintLayout radarLayout;
  public final com.google.android.gms.ads.AdView bannerAdView;
  public final androidx.constraintlayout.widget.ConstraintLayout resultsLayout;
  public final android.widget.ScrollView scrollView;
  public final androidx.appcompat.widget.AppCompatTextView strangeCountText;
  public final com.budiyev.android.circularprogressbar.CircularProgressBar strangeProgress;
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  public final androidx.appcompat.widget.AppCompatTextView knownText;
  public final androidx.appcompat.widget.AppCompatTextView offlineText;
  public final androidx.appcompat.widget.AppCompatTextView onlineText;
  public final androidx.appcompat.widget.AppCompatTextView strangeText;
}
