package androidx.lifecycle;

/** Stand-in: ViewModelProvider.Factory under the shrinker's name. */
public interface T_2 extends ViewModelProvider.Factory {
    /** The given factory under this name. */
    static T_2 of(ViewModelProvider.Factory factory) {
        return new T_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                return factory.create(modelClass, extras);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }
        };
    }
}
