/*
 * Returns a new ViewModelComponentBuilder on every get call.
 */
package app.di;

import providers.ValueProvider;
import viewmodels.ViewModelComponentBuilder;

public final class ViewModelBuilderProvider implements ValueProvider {

  @Override
  public final Object get() {
    return new ViewModelComponentBuilder();
  }
}
