/*
 * Abstract view holder for the device info screen. It keeps final references to ten views of the
 * layout and to the activity that click handling calls into. A subclass locates the views, passes
 * them to the constructor by position, and implements setActivity to store the activity and
 * schedule a rebind.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.views.activities.DeviceInfoActivity;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    /**
     * DeviceInfoBindingImpl reads this field when a click arrives, not when bindings run. Until
     * setActivity is called it is null, and clicks on the back button do nothing.
     */
    protected DeviceInfoActivity mActivity;

    /**
     * Views are passed by position. The text views all share one type, so reordering them still
     * compiles.
     */
    protected DeviceInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton, androidx.cardview.widget.CardView deviceInfoCard
        , com.google.android.gms.ads.AdView adView, androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView hostIpLabel, androidx.appcompat.widget.AppCompatTextView hostMacLabel
        , androidx.appcompat.widget.AppCompatTextView ipText
        , androidx.appcompat.widget.AppCompatTextView macText, androidx.appcompat.widget.AppCompatTextView vendorLabel
        , androidx.appcompat.widget.AppCompatTextView vendorNameText) {
        // The base class must be initialised before any view field is assigned. _localFieldCount
        // is passed through unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deviceInfoCard = deviceInfoCard;
        this.adView = adView;
        this.titleText = titleText;
        this.hostIpLabel = hostIpLabel;
        this.hostMacLabel = hostMacLabel;
        this.ipText = ipText;
        this.macText = macText;
        this.vendorLabel = vendorLabel;
        this.vendorNameText = vendorNameText;
    }

    /**
     * DeviceInfoBindingImpl stores the argument in mActivity, sets dirty bit 0 and requests a
     * rebind. Passing null turns later back-button clicks into no-ops.
     */
    public abstract void setActivity(DeviceInfoActivity Activity);

  /**
   * Each field is assigned once in the constructor and cannot be replaced, so all of them refer to
   * views of the same inflated layout.
   */
  public final androidx.appcompat.widget.AppCompatImageButton backButton;
  public final androidx.cardview.widget.CardView deviceInfoCard;
  public final com.google.android.gms.ads.AdView adView;
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  public final androidx.appcompat.widget.AppCompatTextView hostIpLabel;
  public final androidx.appcompat.widget.AppCompatTextView hostMacLabel;
  public final androidx.appcompat.widget.AppCompatTextView ipText;
  public final androidx.appcompat.widget.AppCompatTextView macText;
  public final androidx.appcompat.widget.AppCompatTextView vendorLabel;
  public final androidx.appcompat.widget.AppCompatTextView vendorNameText;
}
