/*
 * View binding for the gift effect layout: b inflates it and finds the animation view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import animation.AnimationImageView;
import com.hh.emo.R;

/**
 * View binding of layout gift_effect_main; {@link #b} inflates it.
 */
public final class GiftEffectMainBinding {

    private final View root;

    public final AnimationImageView svgaContainer;

    private GiftEffectMainBinding(View root) {
        this.root = root;
        this.svgaContainer = root.findViewById(R.id.svga_container);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static GiftEffectMainBinding b(LayoutInflater inflater) {
        return new GiftEffectMainBinding(inflater.inflate(R.layout.gift_effect_main, null, false));
    }

}
