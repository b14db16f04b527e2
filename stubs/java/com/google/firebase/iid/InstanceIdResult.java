// Stand-in for Firebase Instance ID (push is not served here).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
