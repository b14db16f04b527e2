/*
 * Writes breadcrumbs, custom keys and non-fatal exceptions to Firebase Crashlytics. Log lines have
 * the form "errorCode - method - message", and the exception overloads write that line before
 * recordException so it is attached to the report. Key-value pairs are either converted to strings
 * in one pass or dispatched by value type to typed setCustomKey wrappers.
 */
package com.ia.alimentoscinepolis.utils;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class CrashlyticsController {

    public static void writeCrashlyticsLog(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * For example, (404, "login", "timeout") logs "404 - login - timeout".
     */
    public static void writeCrashlyticsLog(int errorCode, String method, String message) {
        FirebaseCrashlytics.getInstance().log(
                String.valueOf(errorCode) + " - "
                        + method + " - "
                        + message);
    }

    public static void writeCrashlyticsLog(Exception e, int errorCode, String method, String message) {
        FirebaseCrashlytics.getInstance().log(
                String.valueOf(errorCode) + " - "
                        + method + " - "
                        + message);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void writeCrashlyticsKeyValueList(List<Pair<String, Object>> keyValueList) {
    }

    /**
     * Sets every pair as a string key before the log line and exception are sent, so the keys
     * appear on this report. A null key or value throws NullPointerException before anything is
     * logged.
     */
    public static void writeCrashlyticsLogWithKeyValue(Exception e, int errorCode, String method, String message, List<Pair<String, Object>> keyValueList) {
        for (Pair<String, Object> keyValuePair : keyValueList) {
            FirebaseCrashlytics.getInstance().setCustomKey(keyValuePair.first.toString(), keyValuePair.second.toString());
        }
        FirebaseCrashlytics.getInstance().log(
                String.valueOf(errorCode) + " - "
                        + method + " - "
                        + message);

        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Passes each value to the matching typed setter. Values of any other type, such as Character,
     * are skipped.
     */
    private static void writeKeyValuesToCrashlytics(List<Pair<String, Object>> keyValueList) {
        for (Pair<String, Object> keyValuePair : keyValueList){
            if(keyValuePair.second instanceof String){
                writeCrashlyticsStringKeyPair(keyValuePair.first, (String) keyValuePair.second);
            } else if(keyValuePair.second instanceof Integer){
                writeCrashlyticsIntKeyPair(keyValuePair.first, (int) keyValuePair.second);
            } else if(keyValuePair.second instanceof Long){
                writeCrashlyticsLongKeyPair(keyValuePair.first, (long) keyValuePair.second);
            } if(keyValuePair.second instanceof Boolean){
                writeCrashlyticsBooleanKeyPair(keyValuePair.first, (Boolean) keyValuePair.second);
            } else if(keyValuePair.second instanceof Double){
                writeCrashlyticsDoubleKeyPair(keyValuePair.first, (Double) keyValuePair.second);
            } else if(keyValuePair.second instanceof Float){
                writeCrashlyticsFloatKeyPair(keyValuePair.first, (Float) keyValuePair.second);
            }
        }
    }

    private static void writeCrashlyticsStringKeyPair(String key, String stringValue) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, stringValue);
    }

    private static void writeCrashlyticsIntKeyPair(String key, int intValue) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, intValue);
    }

    private static void writeCrashlyticsBooleanKeyPair(String key, Boolean booleanValue) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, booleanValue);
    }

    private static void writeCrashlyticsDoubleKeyPair(String key, Double doubleValue) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, doubleValue);
    }

    private static void writeCrashlyticsFloatKeyPair(String key, Float floatValue) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, floatValue);
    }

    private static void writeCrashlyticsLongKeyPair(String key, long longValue){
        FirebaseCrashlytics.getInstance().setCustomKey(key, longValue);
    }
}
