/*
 * An animation listener bound to a wifi boost fragment. When the fourth icon's animation ends, it
 * passes that icon view from the fragment's binding to the fragment's static startThirdIconAnim.
 */
package cui;

import com.calrinia.app.tools.wifi.boost.WifiBoostFragment;
import com.helpers.app.common.util.tools.AnimationUtils;

/** The fourth icon has turned: it is done, and the third icon turns next. */
public class FourthIconListener implements AnimationUtils.IAnimationListener {

    private final WifiBoostFragment fragment;

    public FourthIconListener(WifiBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        WifiBoostFragment.startThirdIconAnim(fragment, fragment.getBinding().fourthIcon);
    }
}
