/*
 * Sets up global font handling by installing a Calligraphy interceptor into ViewPump, then records
 * that setup happened.
 */
package app.support

import com.obvalia.baselogic.font.CalligraphyConfig
import com.obvalia.baselogic.font.CalligraphyInterceptor
import com.obvalia.baselogic.font.FontMapper
import com.obvalia.talk.baselogic.R
import io.github.inflationx.viewpump.ViewPump

object FontUtils {

    /**
     * Readable anywhere but only set here; it becomes true once initFont has run.
     */
    var fontUtilsInitialed = false
        private set

    fun initFont(defaultFontPath: String, fontMapper: FontMapper?) {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        createCalligraphyConfig(
                            defaultFontPath,
                            fontMapper
                        )
                    )
                )
                .build()
        )
        // Set only after ViewPump.init returns, so an exception from the builder leaves the flag
        // false.
        fontUtilsInitialed = true
    }

    private fun createCalligraphyConfig(
        defaultFontPath: String?,
        fontMapper: FontMapper?
    ): CalligraphyConfig {
        // The font for each view is read from the fontPath attribute, XML font loading is enabled,
        // and a null mapper is passed through as is.
        return CalligraphyConfig.CalligraphyConfigBuilder()
            .setDefaultFontPath(defaultFontPath)
            .setFontAttrId(R.attr.fontPath)
            .setIsLoadFontFromXml(true)
            .setFontMapper(fontMapper)
            .build()
    }
}
