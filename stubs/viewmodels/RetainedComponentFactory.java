package viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import componentmanagers.RetainedComponentManager;
import componentmanagers.RetainedComponentViewModel;

/** Stand-in: the factory Hilt's retained manager makes its retained view model with. */
public final class RetainedComponentFactory implements ViewModelProvider.Factory {
    public final RetainedComponentManager manager;
    public final int kind;
    public final Context context;

    public RetainedComponentFactory(RetainedComponentManager manager, int kind, Context context) {
        this.manager = manager;
        this.kind = kind;
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This ignores modelClass and the fields; Hilt's factory builds a retained component and
        // hands it to the view model.
        return (T) new RetainedComponentViewModel();
    }
}
