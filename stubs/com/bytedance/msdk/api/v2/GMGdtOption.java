// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.api.v2;

/**
 * The settings are accepted and not used.
 */
public class GMGdtOption {

    public static class Builder {
        public Builder setWxInstalled(boolean wxInstalled) {
            return this;
        }

        public Builder setOpensdkVer(String opensdkVer) {
            return this;
        }

        public Builder setSupportH265(boolean supportH265) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean supportSplashZoomout) {
            return this;
        }

        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
