// Stand-in for the player's data source factory.
package app.core;

public interface DataSourceFactory {
    DataSource createDataSource();
}
