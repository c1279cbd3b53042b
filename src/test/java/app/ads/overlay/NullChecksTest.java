/*
 * Checks the NullChecks helpers that mirror Kotlin's runtime null checks. Each test asserts the
 * exception type and message on null input, and that the stack trace is trimmed so its top frame
 * is the calling test class, not the helper. Non-null input, including an empty string, must
 * return normally.
 */
package app.ads.overlay;

import static org.junit.Assert.*;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;

public class NullChecksTest {
    /**
     * thrown runs the call and returns whatever it threw. The test fails if nothing was thrown;
     * the trailing return only satisfies the compiler.
     */
    private static Throwable thrown(Runnable call) {
        try {
            call.run();
        } catch (Throwable e) {
            return e;
        }
        fail("nothing thrown");
        return null;
    }

    @Test
    public void nullParameterNamesTheCallerAndTrimsTheStack() {
        Throwable e = thrown(() -> NullChecks.checkParameterIsNotNull(null, "number"));
        assertTrue(e instanceof NullPointerException);
        // The call sits in a lambda, so the named caller is the test class's synthetic lambda$
        // method, followed by the parameter name.
        assertTrue(e.getMessage(), e.getMessage().startsWith("Parameter specified as non-null is null: method "
                + NullChecksTest.class.getName() + ".lambda$"));
        assertTrue(e.getMessage().endsWith(", parameter number"));
        // The top stack frame is the test class, showing the helper's own frames were removed.
        assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        e = thrown(() -> NullChecks.checkArgumentNotNull(null, "p"));
        assertTrue(e instanceof IllegalArgumentException);
        NullChecks.checkParameterIsNotNull("x", "number");
        NullChecks.checkArgumentNotNull("x", "p");
    }

    @Test
    public void expressionStateAndPlainChecksThrowKotlinsExceptions() {
        Throwable e = thrown(() -> NullChecks.checkNotNullExpressionValue(null, "getString(...)"));
        assertTrue(e instanceof NullPointerException);
        assertEquals("getString(...) must not be null", e.getMessage());
        assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        e = thrown(() -> NullChecks.checkStateNotNull(null, "view"));
        assertTrue(e instanceof IllegalStateException);
        assertEquals("view must not be null", e.getMessage());
        assertEquals("msg", thrown(() -> NullChecks.checkNotNullMessage(null, "msg")).getMessage());
        // The plain checkNotNull throws with no message.
        assertEquals(null, thrown(() -> NullChecks.checkNotNull(null)).getMessage());
        NullChecks.checkNotNullExpressionValue("", "e");
        NullChecks.checkNotNullWithPrefix("", "e");
        NullChecks.checkStateNotNull("", "e");
        NullChecks.checkNotNull("");
    }

    @Test
    public void lateinitAndBangBangFailures() {
        Throwable e = thrown(() -> NullChecks.checkUninitializedProperty("recyclerView"));
        assertTrue(e instanceof UninitializedPropertyAccessException);
        assertEquals("lateinit property recyclerView has not been initialized", e.getMessage());
        assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        // throwNpe raises Kotlin's own KotlinNullPointerException subtype.
        assertTrue(thrown(NullChecks::throwNpe) instanceof KotlinNullPointerException);
    }

    @Test
    public void equalsNullableAndCompareInts() {
        assertTrue(NullChecks.equalsNullable(null, null));
        assertFalse(NullChecks.equalsNullable(null, "a"));
        assertFalse(NullChecks.equalsNullable("a", null));
        assertTrue(NullChecks.equalsNullable("a", "a"));
        // The result must be the sign of the comparison, not a difference. MIN_VALUE minus 1 would
        // overflow to MAX_VALUE and give a positive answer, where -1 is expected.
        assertEquals(-1, NullChecks.compareInts(Integer.MIN_VALUE, 1));
        assertEquals(1, NullChecks.compareInts(Integer.MAX_VALUE, -1));
        assertEquals(0, NullChecks.compareInts(5, 5));
    }
}
