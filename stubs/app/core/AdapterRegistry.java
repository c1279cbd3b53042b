// Stand-in for the ad SDK's mediation adapter creator.
package app.core;

public class AdapterRegistry {
}
