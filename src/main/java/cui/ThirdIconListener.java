/*
 * Holds the fragment so the end callback can reach its binding; onAnimationEnd hands the fragment
 * and its thirdIcon view to WifiBoostFragment.startSecondIconAnim.
 */
package cui;

import com.calrinia.app.tools.wifi.boost.WifiBoostFragment;
import com.helpers.app.common.util.tools.AnimationUtils;

/** The third icon has turned: it is done, and the second icon turns next. */
public class ThirdIconListener implements AnimationUtils.IAnimationListener {

    private final WifiBoostFragment fragment;

    public ThirdIconListener(WifiBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        WifiBoostFragment.startSecondIconAnim(fragment, fragment.getBinding().thirdIcon);
    }
}
