/*
 * Abstract holder for a row with an icon, a title and a description. Unlike the other bindings, it
 * has no activity field or setter, so nothing here reacts to clicks.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {

    /**
     * The parameters come as description, icon, title, while the fields are declared in the same
     * order. The subclass passes slots 3, 1 and 2.
     */
    protected IconTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView description, androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = description;
        this.iconImage = icon;
        this.titleText = title;
    }

  public final androidx.appcompat.widget.AppCompatTextView descriptionText;
  public final androidx.appcompat.widget.AppCompatImageView iconImage;
  public final androidx.appcompat.widget.AppCompatTextView titleText;
}
