/*
 * Abstract operations for the extension fields of messages: checking for extensions, getting their
 * field sets, parsing a field by number, reading and writing map entries, and making values
 * immutable.
 */
package app.core;

import java.util.Map;

public abstract class ExtensionSchema {

    public abstract boolean hasExtension(ExtendableMessage extensions);

    public abstract Object toImmutable(Object object);

    public abstract void setValue(Object object);

    public abstract ExtensionFieldSet getBuilder(Object object);

    public abstract ExtensionFieldSet getMutableBuilder(Object object);

    public abstract Object parseField(
            MessageReader reader,
            ExtendableMessage extensionRegistry,
            int fieldNumber);

    public abstract void makeImmutable(Object object);

    public abstract void readEntry(Map.Entry entry);

    public abstract void writeEntry(Map.Entry entry);

    public abstract void clearField(Object object);
}
