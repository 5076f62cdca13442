/*
 * An animation listener bound to a wifi boost fragment. When the first icon's animation ends, it
 * passes that icon view from the fragment's binding to the fragment's static showResultIcon.
 */
package cui;

import com.calrinia.app.tools.wifi.boost.WifiBoostFragment;
import com.helpers.app.common.util.tools.AnimationUtils;

/** The first icon, the last, has turned: it is done, and the result shows. */
public class FirstIconListener implements AnimationUtils.IAnimationListener {

    private final WifiBoostFragment fragment;

    public FirstIconListener(WifiBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        WifiBoostFragment.showResultIcon(fragment, fragment.getBinding().firstIcon);
    }
}
