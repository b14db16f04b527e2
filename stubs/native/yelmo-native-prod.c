/* Stand-in for the yelmo-native-prod library (not in the first commit): the keys NativeUtils reads for the backend and
 * the card wallet. They are plain stand-ins, no real secret; the stand-in server accepts them. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_mx_com_ia_cinepolis_core_utils_NativeUtils_getAppHeaderApi(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "stand-in-api-key");
}

JNIEXPORT jstring JNICALL
Java_mx_com_ia_cinepolis_core_utils_NativeUtils_getAppClientSecretKey(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "stand-in-client-secret");
}

JNIEXPORT jstring JNICALL
Java_mx_com_ia_cinepolis_core_utils_NativeUtils_getAppVisaMerchantApiKey(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "stand-in-visa-merchant-key");
}
