// Stand-in for an unidentified library marker interface.
package app.core;

public interface MarkerType {
}
