// Stand-in for the measurement library's consent types.
package o7;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
