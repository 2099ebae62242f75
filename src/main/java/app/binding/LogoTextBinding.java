package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the layout's logo text view, set once in the constructor; LogoBindingImpl supplies
 * it from its slot 1.
 */
public abstract class LogoTextBinding extends ViewDataBinding {

    public final AppCompatTextView logo;

    protected LogoTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView logo) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
    }
}
