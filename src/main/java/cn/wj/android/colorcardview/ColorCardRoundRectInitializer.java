/*
 * Installs a static round-rect drawer on ColorCardHelper that calls Canvas.drawRoundRect with
 * equal x and y radii.
 */
package cn.wj.android.colorcardview;

class ColorCardRoundRectInitializer extends ColorCardViewBase {

    @Override
    public void initStatic() {
        ColorCardHelper.sRoundRectHelper = (canvas, rect, cornerRadius, paint)
                -> canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
