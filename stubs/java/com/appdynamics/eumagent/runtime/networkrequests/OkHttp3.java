// Stand-in for the AppDynamics agent (com.appdynamics:appdynamics-runtime, not served): the OkHttp hook the interceptors
// call before building a request. It leaves the builder unchanged.
package com.appdynamics.eumagent.runtime.networkrequests;

public final class OkHttp3 {

    private OkHttp3() {
    }

    public static final class Request {

        private Request() {
        }

        public static final class Builder {

            public static final BuildHook build = new BuildHook();

            private Builder() {
            }
        }
    }

    public static final class BuildHook {

        private BuildHook() {
        }

        public void Enter(okhttp3.Request.Builder builder) {
        }
    }
}
