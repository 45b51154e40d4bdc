/*
 * Holds the base URL given to RetrofitClient.init. The Builder collects it and build copies it
 * into a config that cannot change. A Builder without setBaseUrl builds a config whose base URL is
 * null.
 */
package com.velnofen.plib.http.retrofit;

/**
 * Settings of RetrofitClient; built with HttpConfig.Builder.
 */
public class HttpConfig {

    private final String baseUrl;

    private HttpConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static class Builder {

        private String baseUrl;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
