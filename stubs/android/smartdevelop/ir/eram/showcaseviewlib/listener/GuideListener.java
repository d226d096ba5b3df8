/* Stand-in for ShowCaseView's GuideListener (smartdevelop.ir.eram.showcaseviewlib, not served by any registry). */
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {

    void onDismiss(View view);
}
