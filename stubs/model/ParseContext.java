// Stand-in for the animation library's LottieComposition, the context keyframes are parsed in.
package model;

public class ParseContext {
}
