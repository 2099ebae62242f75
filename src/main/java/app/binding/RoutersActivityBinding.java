/*
 * Declares typed references to the routers screen's views: a back button, a search view, a
 * recycler list, a progress bar and several text views. It also holds a protected slot for the
 * activity. RoutersActivityBindingImpl supplies the views through the constructor and implements
 * setActivity, which stores the activity in mActivity and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RoutersActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView passwordText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView routersList;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usernameText;
    /**
     * The subclass's click handling reads this at click time. It stays null until setActivity is
     * called, and until then clicks are ignored.
     */
    protected com.dalratra.whoisconnected.views.activities.RoutersActivity mActivity;
    protected RoutersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatTextView ipText
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView passwordText
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView routersList
        , androidx.appcompat.widget.SearchView searchView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView usernameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.ipText = ipText;
        this.nameText = nameText;
        this.passwordText = passwordText;
        this.progressBar = progressBar;
        this.routersList = routersList;
        this.searchView = searchView;
        this.titleText = titleText;
        this.usernameText = usernameText;
    }


    /**
     * In RoutersActivityBindingImpl this also sets the activity dirty bit. Passing null makes
     * later clicks do nothing.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.RoutersActivity Activity);
}
