// Stand-in for MVPArms (not served by any registry): only what this app calls.
package com.jess.arms.di.module;

/**
 * Options that the ConfigModules apply: the base URL of the app's server.
 */
public class GlobalConfigModule {
    private final String baseUrl;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
