package com.obvalia.baselogic.font;

/**
 * Which font text views get: the default asset path, the attribute a layout may name another
 * with, and an optional mapper applied to every path.
 */
public class CalligraphyConfig {
    private final String mFontPath;
    private final int mAttrId;
    private final boolean mLoadFontFromXml;
    private final FontMapper mFontMapper;

    private CalligraphyConfig(CalligraphyConfigBuilder builder) {
        mFontPath = builder.fontPath;
        mAttrId = builder.attrId;
        mLoadFontFromXml = builder.loadFontFromXml;
        mFontMapper = builder.fontMapper;
    }

    public String getFontPath() {
        return mFontPath;
    }

    public int getAttrId() {
        return mAttrId;
    }

    public boolean isLoadFontFromXml() {
        return mLoadFontFromXml;
    }

    public FontMapper getFontMapper() {
        return mFontMapper;
    }

    public static class CalligraphyConfigBuilder {
        private String fontPath;
        private int attrId;
        private boolean loadFontFromXml;
        private FontMapper fontMapper;

        public CalligraphyConfigBuilder setDefaultFontPath(String defaultFontPath) {
            fontPath = defaultFontPath;
            return this;
        }

        public CalligraphyConfigBuilder setFontAttrId(int fontAttrId) {
            attrId = fontAttrId;
            return this;
        }

        public CalligraphyConfigBuilder setIsLoadFontFromXml(boolean isLoadFontFromXml) {
            loadFontFromXml = isLoadFontFromXml;
            return this;
        }

        public CalligraphyConfigBuilder setFontMapper(FontMapper mapper) {
            fontMapper = mapper;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
