package app.mailingaddress;

import dagger.internal.Preconditions;

public final class ViewModelClassResolver implements javax.inject.Provider<String> {

    public static String resolveClassName() {
        // Converts the class name through Preconditions and returns the resulting key.
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getClassName());
    }

  @Override
  public String get() {
    return resolveClassName();
  }
}
