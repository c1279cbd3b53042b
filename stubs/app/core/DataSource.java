// Stand-in for the player's data source.
package app.core;

public interface DataSource {

}
