// Stand-in for the AppDynamics agent (com.appdynamics:appdynamics-runtime, not served): the agent settings.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

/**
 * Keeps only the context and app key, and nothing in this stub reads them.
 */
public final class AgentConfiguration {

    private final Context context;
    private final String appKey;

    private AgentConfiguration(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Context context;
        private String appKey;

        private Builder() {
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration(context, appKey);
        }
    }
}
