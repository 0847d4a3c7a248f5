/* The app's native library: counters, sums, products and series for SplashActivity's
 * authentication values, and JniHandler's callbacks on load. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static int inc_counter = 0;
static int dec_counter = 100;

static void report(JNIEnv *env, const char *status) {
    jclass cls = (*env)->FindClass(env, "com/garrolio/videocall/JniHandler");
    if (cls == NULL) { (*env)->ExceptionClear(env); return; }
    jobject handler = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    jmethodID update = (*env)->GetMethodID(env, cls, "updateStatus", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, handler, update, (*env)->NewStringUTF(env, status));
}

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass cls = (*env)->FindClass(env, "com/garrolio/videocall/JniHandler");
    if (cls == NULL) { (*env)->ExceptionClear(env); return JNI_VERSION_1_6; }
    jstring version = (jstring) (*env)->CallStaticObjectMethod(env, cls,
            (*env)->GetStaticMethodID(env, cls, "getBuildVersion", "()Ljava/lang/String;"));
    jobject handler = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    jlong memory = (*env)->CallLongMethod(env, handler,
            (*env)->GetMethodID(env, cls, "getRuntimeMemorySize", "()J"));
    const char *v = version ? (*env)->GetStringUTFChars(env, version, NULL) : "unknown";
    char status[128];
    snprintf(status, sizeof status, "loaded on Android %s, %lld bytes free", v, (long long) memory);
    if (version) (*env)->ReleaseStringUTFChars(env, version, v);
    report(env, status);
    return JNI_VERSION_1_6;
}

JNIEXPORT jstring JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_DescMode(JNIEnv *env, jobject thiz, jstring pckg) {
    const char *p = (*env)->GetStringUTFChars(env, pckg, NULL);
    const char *last = strrchr(p, '.');
    char mode[256];
    snprintf(mode, sizeof mode, "%s-mode", last ? last + 1 : p);
    (*env)->ReleaseStringUTFChars(env, pckg, p);
    return (*env)->NewStringUTF(env, mode);
}

JNIEXPORT jint JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_IncValue(JNIEnv *env, jobject thiz) {
    return ++inc_counter;
}

JNIEXPORT jint JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_decCode(JNIEnv *env, jobject thiz) {
    return --dec_counter;
}

JNIEXPORT jint JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_MultiValue(JNIEnv *env, jobject thiz) {
    return inc_counter * dec_counter;
}

JNIEXPORT jint JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_PlusValue(JNIEnv *env, jobject thiz) {
    return inc_counter + dec_counter;
}

/* count multiples of number: number, 2*number, ... */
JNIEXPORT jintArray JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_returnUser(JNIEnv *env, jobject thiz, jint count, jint number) {
    if (count < 0) count = 0;
    jintArray out = (*env)->NewIntArray(env, count);
    for (jint i = 0; i < count; i++) {
        jint value = (i + 1) * number;
        (*env)->SetIntArrayRegion(env, out, i, 1, &value);
    }
    return out;
}

/* count terms of the Fibonacci series that starts number, number */
JNIEXPORT jintArray JNICALL
Java_com_garrolio_videocall_activity_SplashActivity_returnfibo(JNIEnv *env, jobject thiz, jint count, jstring packageName, jint number) {
    if (count < 0) count = 0;
    jintArray out = (*env)->NewIntArray(env, count);
    jint a = number, b = number;
    for (jint i = 0; i < count; i++) {
        (*env)->SetIntArrayRegion(env, out, i, 1, &a);
        jint next = a + b; a = b; b = next;
    }
    if (packageName == NULL) report(env, "error: no package name");
    return out;
}
