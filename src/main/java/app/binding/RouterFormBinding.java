/*
 * Holds typed references to a router form layout's views: one frame layout and four text views. A
 * concrete subclass finds the views and passes them to the constructor, after which the final
 * fields never change.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RouterFormBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ipAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView passwordText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usernameText;
    /**
     * Takes the views in the order the fields are declared and passes _localFieldCount to the base
     * class unchanged.
     */
    protected RouterFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , androidx.appcompat.widget.AppCompatTextView ipAddress
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView passwordText
        , androidx.appcompat.widget.AppCompatTextView usernameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ipAddress = ipAddress;
        this.nameText = nameText;
        this.passwordText = passwordText;
        this.usernameText = usernameText;
    }


}
