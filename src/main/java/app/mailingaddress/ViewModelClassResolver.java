package app.mailingaddress;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelClassResolver implements Provider {

    public static String resolveClassName() {
        // Converts the class name through Preconditions and returns the resulting key.
        String name = Preconditions.checkNotNullFromProvides(ViewModelClassNames.getClassName());
        return name;
    }
}
