// Stand-in for the AWS Mobile SDK (Cognito sign-in and Pinpoint analytics and push, services that
// are not served here): keeps what the app records on this device and sends nothing.
package com.amazonaws.mobile.client;

public class UserStateDetails {
}
