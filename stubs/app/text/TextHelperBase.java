// Stand-in for the Kotlin stdlib's StringsKt facade parent that TextHelper extends; no members.
package app.text;

public class TextHelperBase {
}
