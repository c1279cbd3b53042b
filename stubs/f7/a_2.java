// Stand-in for the player's audio sink error.
package f7;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
