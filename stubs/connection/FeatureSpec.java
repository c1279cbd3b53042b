// Stand-in for Play services' Feature: a named feature an API call needs.
package connection;

public final class FeatureSpec {
    public final String name;

    public FeatureSpec(String name) {
        this.name = name;
    }
}
