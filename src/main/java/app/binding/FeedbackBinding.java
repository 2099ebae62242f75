/*
 * Base type for the feedback screen's binding: the views are final fields set once by the
 * constructor, and the activity field is where button clicks are routed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the feedback screen, plus the activity that receives back and send clicks.
 */
public abstract class FeedbackBinding extends ViewDataBinding {

    /**
     * Pressing it calls the activity's onBackPressed through the implementation's click callback.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText descriptionInput;
    /**
     * The four topic check boxes are only referenced; no binding expression sets or reads their
     * state here.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox designCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox experienceCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox functionalityCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox performanceCheck;
    /**
     * Pressing it calls the activity's sendFeedback.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton sendButton;
    /**
     * Stays null until setActivity is called. Clicks are ignored until then.
     */
    protected com.dalratra.whoisconnected.views.activities.FeedbackActivity mActivity;
    /**
     * FeedbackBindingImpl passes 0 for _localFieldCount, as the layout observes no fields, along
     * with the views taken from its slots.
     */
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatEditText descriptionInput
        , androidx.appcompat.widget.AppCompatCheckBox designCheck
        , androidx.appcompat.widget.AppCompatCheckBox experienceCheck
        , androidx.appcompat.widget.AppCompatCheckBox functionalityCheck
        , androidx.appcompat.widget.AppCompatCheckBox performanceCheck
        , androidx.appcompat.widget.AppCompatButton sendButton
    ) {
        // The base binding gets the root and field count before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.descriptionInput = descriptionInput;
        this.designCheck = designCheck;
        this.experienceCheck = experienceCheck;
        this.functionalityCheck = functionalityCheck;
        this.performanceCheck = performanceCheck;
        this.sendButton = sendButton;
    }


    /**
     * Implementations store the activity and schedule a rebind. Null is allowed.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.FeedbackActivity Activity);
}
