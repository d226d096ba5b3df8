/* Stand-in for ShowCaseView's DismissType (smartdevelop.ir.eram.showcaseviewlib, not served by any registry). */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside, anywhere, targetView
}
