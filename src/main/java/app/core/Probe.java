/*
 * Base for checks whose subclasses report through isAvailable whether something can be used.
 */
package app.core;

public abstract class Probe {
    public Probe() {
        super();
    }

    public abstract boolean isAvailable();
}
