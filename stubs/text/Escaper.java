// Stand-in for the template engine's StringUtil escaping: replaces each char that has a table entry.
package text;

public final class Escaper {
    public static final String[] HTML_ENTITIES = new String[63];

    static {
        HTML_ENTITIES['<'] = "&lt;";
        HTML_ENTITIES['>'] = "&gt;";
        HTML_ENTITIES['&'] = "&amp;";
        HTML_ENTITIES['"'] = "&quot;";
        HTML_ENTITIES['\''] = "&#39;";
    }

    public static String escape(String str, String[] table) {
        StringBuilder out = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String entity = c < table.length ? table[c] : null;
            out.append(entity != null ? entity : String.valueOf(c));
        }
        return out.toString();
    }
}
