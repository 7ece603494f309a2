/*
 * Refreshes the title and subtitle views of a PremiumActivitySlider to match its currentSlide,
 * reading the texts from getPremiumInfo. Slides 0, 1 and 2 map to the first, second and third
 * title and subtitle. Any other slide sets both views to the empty string.
 */
package app.premium;

import android.widget.TextView;

import internal.Intrinsics;
import com.app.locator_official.ui.premium.PremiumActivitySlider;
import databinding.PremiumSliderBinding;

public final class SliderTextUpdater implements Runnable {
    public final PremiumActivitySlider slider;

    public SliderTextUpdater(PremiumActivitySlider slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {
        PremiumActivitySlider slider = this.slider;
        Intrinsics.checkNotNullParameter(slider, "this$0");
        PremiumSliderBinding binding = slider.binding;
        // The binding must be set before this runs; a null binding throws instead of updating
        // either view.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.titleView;
        int slide = slider.currentSlide;
        String text = "";
        textView.setText(slide != 0
                ? slide != 1
                        ? slide != 2 ? "" : slider.getPremiumInfo().thirdTitle()
                        : slider.getPremiumInfo().secondTitle()
                : slider.getPremiumInfo().firstTitle());
        // The binding and currentSlide are read again rather than reused, so the subtitle follows
        // their values at this point.
        PremiumSliderBinding binding2 = slider.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView subtitleView = binding2.subtitleView;
        int slide2 = slider.currentSlide;
        if (slide2 != 0) {
            if (slide2 != 1) {
                if (slide2 == 2) {
                    text = slider.getPremiumInfo().thirdSubtitle();
                }
            } else {
                text = slider.getPremiumInfo().secondSubtitle();
            }
        } else {
            text = slider.getPremiumInfo().firstSubtitle();
        }
        subtitleView.setText(text);
    }
}
