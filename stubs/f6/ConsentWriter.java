// Stand-in for the ad SDK's consent writer: stores a value under the holder's key.
package f6;

public interface ConsentWriter {
    boolean write(String value);
}
