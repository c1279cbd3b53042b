// Stand-in for the measurement library's consent types.
package o7;

public enum g_2 {
    AD_STORAGE, ANALYTICS_STORAGE
}
