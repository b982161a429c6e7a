/*
 * Bundles several small callbacks whose behaviour is picked by kind, with the single target object
 * cast to whatever each method needs. Besides event and theme lookups, a(Display) derives frame
 * timing from the display's refresh rate and stores it on a bc.k_2.
 */
package app.media;

import android.view.Display;

import java.util.Objects;

import app.service.SystemTheme;
import app.service.ThemeMode;
import app.service.ThemeProvider;

import ka.e0_2;
import ka.h1_2;
import ka.k0_2;

public final class FrameRateAdapter implements
        n.a_2,
        k0_2.e_2,
        ac.p_2.a_2,
        ac.f_2,
        bc.k_2.b_2.a_2,
        uo.d_2 {

    public final int kind;
    public final Object target;

    public FrameRateAdapter(
            Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object item) {
        Exception exception = (Exception) target;
        ((oa.h_2.a_2) item).e(exception);
    }

    @Override
    public void invoke(Object item) {
        switch (kind) {
            case 3: {
                // Kind 3 reads N from the holder's enclosing instance, and every other kind treats
                // target as cues.
                e0_2.b_2 holder = (e0_2.b_2) target;
                ((h1_2.c_2) item).h0(holder.this$0.N);
                return;
            }
            default: {
                nb.c_2 cues = (nb.c_2) target;
                ((h1_2.c_2) item).p(cues);
                return;
            }
        }
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 0:
                ((j4.b_2) item).t((String) target);
                return null;
            default: {
                ThemeProvider provider = (ThemeProvider) target;
                ThemeMode mode = (ThemeMode) item;
                switch (mode) {
                    case FollowSystem:
                        // FollowSystem defers to the provider's system theme, and any other mode
                        // yields true only for Dark.
                        return provider.getSystemTheme() == SystemTheme.Dark;
                    default:
                        return mode == ThemeMode.Dark;
                }
            }
        }
    }

    @Override
    public void a(Display display) {
        bc.k_2 helper = ((bc.k_2) target);
        Objects.requireNonNull(helper);
        if (display != null) {
            // The period in nanoseconds is 1e9 divided by the rate, so 60 Hz gives 16666666.
            // Taking 80% of that, with the multiply done before the divide to keep precision,
            // gives 13333332.
            long defaultDuration = (long) (1E09 / display.getRefreshRate());
            helper.k = defaultDuration;
            helper.l = (defaultDuration * 80L) / 100L;
        } else {
            ac.q_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get Long.MIN_VALUE + 1.
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }
}
