package app.mailingaddress;

import keys.ClassKeyFactory;
import providers.Provider;

public final class ViewModelClassResolver implements Provider {

    public static String resolveClassName() {
        // Converts the class name through ClassKeyFactory and returns the resulting key.
        String name = ClassKeyFactory.toKey(ViewModelClassNames.getClassName());
        return name;
    }
}
