/*
 * Chooses the view utility implementation once, when the class loads: ViewUtilsApi29 from API
 * level 29 up, ViewUtilsImpl below it. setLeftTopRightBottom is routed through that choice.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.l3_2;

public abstract class ViewUtils {

    public static final ViewUtilsImpl viewUtilsImpl = Build.VERSION.SDK_INT >= 29 ? new ViewUtilsApi29() : new ViewUtilsImpl();

    /**
     * One shared property object, created once under the name translationAlpha.
     */
    public static final l3_2 translationAlphaProperty = new l3_2(6, Float.class, "translationAlpha");

    static {
        // The clip bounds property is created but not kept.
        new l3_2(7, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        viewUtilsImpl.setLeftTopRightBottom(v, left, top, right, bottom);
    }

}
