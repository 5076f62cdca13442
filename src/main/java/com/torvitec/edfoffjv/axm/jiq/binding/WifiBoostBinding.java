/*
 * Hand-written data binding for the Wi-Fi boost fragment layout. The constructor looks up every
 * view once by id on the inflated root and keeps it as a public final field, so the screen code
 * reads views without further lookups.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.awall.projects.ctstream.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of fragment_wifi_boost (no variables): the scan part, the result part, the ad frames. */
public class WifiBoostBinding extends ViewDataBinding {

    public final LinearLayout scanContainer;
    public final LottieAnimationView wifiBoostAnim;
    public final TextView ssidText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final FrameLayout processResultContainer;
    public final LottieAnimationView processResultAnim;
    public final LinearLayout resultLayout;
    public final FrameLayout adLayout;
    public final FrameLayout bannerAdLayout;

    public WifiBoostBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, because the layout binds no observable variables.
        super(bindingComponent, root, 0);
        // A field is null when its id is absent from the layout, since findViewById then returns
        // null.
        scanContainer = root.findViewById(R.id.scan_container);
        wifiBoostAnim = root.findViewById(R.id.wifi_boost_anim);
        ssidText = root.findViewById(R.id.ssid_text);
        firstIcon = root.findViewById(R.id.first_icon);
        secondIcon = root.findViewById(R.id.second_icon);
        thirdIcon = root.findViewById(R.id.third_icon);
        fourthIcon = root.findViewById(R.id.fourth_icon);
        processResultContainer = root.findViewById(R.id.process_result_container);
        processResultAnim = root.findViewById(R.id.process_result_anim);
        resultLayout = root.findViewById(R.id.result_layout);
        adLayout = root.findViewById(R.id.ad_layout);
        bannerAdLayout = root.findViewById(R.id.banner_ad_layout);
        // setRootTag marks the root with this binding, so data binding can find it again from the
        // view.
        setRootTag(root);
    }
}
