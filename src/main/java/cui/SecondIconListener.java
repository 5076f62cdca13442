/*
 * Holds the fragment so the end callback can reach its binding; onAnimationEnd hands the fragment
 * and its secondIcon view to WifiBoostFragment.startFirstIconAnim.
 */
package cui;

import com.calrinia.app.tools.wifi.boost.WifiBoostFragment;
import com.helpers.app.common.util.tools.AnimationUtils;

/** The second icon has turned: it is done, and the first icon turns next. */
public class SecondIconListener implements AnimationUtils.IAnimationListener {

    private final WifiBoostFragment fragment;

    public SecondIconListener(WifiBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        WifiBoostFragment.startFirstIconAnim(fragment, fragment.getBinding().secondIcon);
    }
}
