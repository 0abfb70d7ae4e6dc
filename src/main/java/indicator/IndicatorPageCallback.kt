package indicator

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Marks the indicator of the page on show as selected and the others as not. */
class IndicatorPageCallback(val activity: Activity, val indicators: Array<View>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        indicators.forEachIndexed { index, view -> view.isSelected = index == position }
    }
}
