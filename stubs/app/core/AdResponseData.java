// Stand-in for an ad SDK parcel type.
package app.core;

public class AdResponseData {
}
