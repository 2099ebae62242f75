/*
 * Declares typed references to the views of one speed test list row: an icon, a date-time text,
 * download and upload layouts with their texts, a divider and a frame layout. The subclass finds
 * the eight views and passes them to the constructor. The class holds no variables and no
 * listeners, so anything shown in the row must be written to these views directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedTestItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView datetimeText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadText;
    @NonNull
    public final android.widget.LinearLayout downloadLayout;
    @NonNull
    public final android.widget.LinearLayout uploadLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView typeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView uploadText;
    /**
     * Parameters follow field order. divider is typed as a plain View, so any view class fits
     * there.
     */
    protected SpeedTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , androidx.appcompat.widget.AppCompatTextView datetimeText
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView downloadText
        , android.widget.LinearLayout downloadLayout
        , android.widget.LinearLayout uploadLayout
        , androidx.appcompat.widget.AppCompatImageView typeIcon
        , androidx.appcompat.widget.AppCompatTextView uploadText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.datetimeText = datetimeText;
        this.divider = divider;
        this.downloadText = downloadText;
        this.downloadLayout = downloadLayout;
        this.uploadLayout = uploadLayout;
        this.typeIcon = typeIcon;
        this.uploadText = uploadText;
    }


}
