/* Stand-in for the yelmo-native-global library (not in the first commit): the values NativeUtils reads for local
 * encryption. They are plain stand-ins, no real secret. The IV is hex, as CryptoUtils parses it: the ASCII text
 * "stand-in-iv0". */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_mx_com_ia_cinepolis_core_utils_NativeUtils_getCryptoUtilsIv(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "7374616e642d696e2d697630");
}

JNIEXPORT jstring JNICALL
Java_mx_com_ia_cinepolis_core_utils_NativeUtils_getCipherAESSecretKey(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "stand-in-aes-secret");
}
