// Stand-in for an ad SDK query-info listener type.
package app.core;

public interface AdQueryListener {
}
