// Stand-in for the player's extension loader: the named extractor class's constructor for the given parameter types.
package app.core;

import java.lang.reflect.Constructor;

public class ExtensionLoader {
    public final String className;
    public final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(Extractor.class).getConstructor(parameterTypes);
    }
}
