package viewmodels;

/** Stand-in: the view-model component builder the retained component offers; the activity builds view models through ViewModelCBuilder. */
public final class ViewModelComponentBuilder {
}
