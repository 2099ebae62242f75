/*
 * Abstract view holder for the main screen. It keeps 16 final view references and the activity
 * that click handling calls into. A subclass locates the views, passes them by position and
 * implements setActivity to store the activity and request a rebind.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.views.activities.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * MainActivityBindingImpl reads this at click time for all eight clickable views. While it is
     * null, every click is ignored.
     */
    protected MainActivity mActivity;

    /**
     * Nine of the sixteen views are AppCompatTextView, and two are AppCompatImageView. A swap
     * within either group in the caller compiles and silently fills the wrong field.
     */
    protected MainActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier bannersBarrier
        , androidx.appcompat.widget.AppCompatButton actionButton, androidx.appcompat.widget.AppCompatImageView infoImage, android.view.View bannersBackground
        , androidx.constraintlayout.widget.Guideline guideline, androidx.appcompat.widget.AppCompatTextView ipAddressText
        , androidx.appcompat.widget.AppCompatTextView macAddressText, androidx.appcompat.widget.AppCompatTextView routersText, androidx.appcompat.widget.AppCompatTextView routerPageText
        , androidx.appcompat.widget.AppCompatTextView signalStrengthText, androidx.appcompat.widget.AppCompatTextView speedTestText, androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView gpsWarning, androidx.appcompat.widget.AppCompatTextView permissionBanner
        , androidx.appcompat.widget.AppCompatImageView wifiIcon, android.widget.LinearLayout wifiStatsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannersBarrier = bannersBarrier;
        this.actionButton = actionButton;
        this.infoImage = infoImage;
        this.bannersBackground = bannersBackground;
        this.guideline = guideline;
        // The parameters ipAddressText and macAddressText are stored as ipText and macText.
        this.ipText = ipAddressText;
        this.macText = macAddressText;
        this.routersText = routersText;
        this.routerPageText = routerPageText;
        this.signalStrengthText = signalStrengthText;
        this.speedTestText = speedTestText;
        this.statusText = statusText;
        this.gpsWarning = gpsWarning;
        this.permissionBanner = permissionBanner;
        this.wifiIcon = wifiIcon;
        this.wifiStatsLayout = wifiStatsLayout;
    }

    /**
     * MainActivityBindingImpl sets dirty bit 0 and requests a rebind. The listeners stay attached
     * and pick up the new activity when clicked.
     */
    public abstract void setActivity(MainActivity Activity);

  public final androidx.constraintlayout.widget.Barrier bannersBarrier;
  public final androidx.appcompat.widget.AppCompatButton actionButton;
  public final androidx.appcompat.widget.AppCompatImageView infoImage;
  /**
   * Declared as a plain View. It is filled from the slot that sViewsWithIds maps from
   * R.id.discover_again_bg.
   */
  public final android.view.View bannersBackground;
  public final androidx.constraintlayout.widget.Guideline guideline;
  public final androidx.appcompat.widget.AppCompatTextView ipText;
  public final androidx.appcompat.widget.AppCompatTextView macText;
  public final androidx.appcompat.widget.AppCompatTextView routersText;
  public final androidx.appcompat.widget.AppCompatTextView routerPageText;
  public final androidx.appcompat.widget.AppCompatTextView signalStrengthText;
  public final androidx.appcompat.widget.AppCompatTextView speedTestText;
  public final androidx.appcompat.widget.AppCompatTextView statusText;
  /**
   * gpsWarning and permissionBanner are text views that MainActivityBindingImpl makes clickable.
   */
  public final androidx.appcompat.widget.AppCompatTextView gpsWarning;
  public final androidx.appcompat.widget.AppCompatTextView permissionBanner;
  public final androidx.appcompat.widget.AppCompatImageView wifiIcon;
  public final android.widget.LinearLayout wifiStatsLayout;
}
