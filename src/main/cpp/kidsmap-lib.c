/*
 * kidsmap-lib: the natives behind com.rentadex.kidsmap.module.constants.Constants.
 *
 * Each native returns the value of the setting named after it (key "a0001", "a0002", ...), read
 * at run time from the properties file named by the environment variable KIDSMAP_LIB_SETTINGS.
 * A missing variable, file or key gives the empty string. The library holds no values itself.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SETTINGS_ENV "KIDSMAP_LIB_SETTINGS"
#define LINE_MAX_LEN 4096

static char *trim(char *s) {
    char *end;
    while (*s == ' ' || *s == '\t') s++;
    end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) end--;
    *end = '\0';
    return s;
}

/* Copies the value of key into out (empty when absent); properties escapes \\, \= , \: and \t. */
static void read_setting(const char *key, char *out, size_t size) {
    const char *path = getenv(SETTINGS_ENV);
    char line[LINE_MAX_LEN];
    FILE *file;
    out[0] = '\0';
    if (path == NULL || (file = fopen(path, "r")) == NULL) return;
    while (fgets(line, sizeof line, file) != NULL) {
        char *entry = trim(line), *sep, *value, *dst;
        if (*entry == '\0' || *entry == '#' || *entry == '!') continue;
        sep = entry + strcspn(entry, "=:");
        if (*sep == '\0') continue;
        value = sep + 1;
        *sep = '\0';
        if (strcmp(trim(entry), key) != 0) continue;
        value = trim(value);
        for (dst = out; *value != '\0' && (size_t) (dst - out) < size - 1; value++) {
            if (*value == '\\' && value[1] != '\0') {
                value++;
                *dst++ = *value == 't' ? '\t' : *value == 'n' ? '\n' : *value;
            } else {
                *dst++ = *value;
            }
        }
        *dst = '\0';
        break;
    }
    fclose(file);
}

static jstring setting(JNIEnv *env, const char *key) {
    char value[LINE_MAX_LEN];
    read_setting(key, value, sizeof value);
    return (*env)->NewStringUTF(env, value);
}

#define SETTING(name) \
    JNIEXPORT jstring JNICALL Java_com_rentadex_kidsmap_module_constants_Constants_##name( \
            JNIEnv *env, jobject self, jobject context) { \
        (void) self; (void) context; \
        return setting(env, #name); \
    }

SETTING(a0001) SETTING(a0002)
SETTING(a1001) SETTING(a1002) SETTING(a1004) SETTING(a1005) SETTING(a1006) SETTING(a1007)
SETTING(a1008) SETTING(a1009) SETTING(a1012) SETTING(a1014) SETTING(a1015) SETTING(a1016)
SETTING(a1017) SETTING(a1018) SETTING(a1019) SETTING(a1020) SETTING(a1021) SETTING(a1022)
SETTING(a2001) SETTING(a2002) SETTING(a2003) SETTING(a2004)
SETTING(a3002) SETTING(a3004) SETTING(a3005) SETTING(a3006)
SETTING(a4003) SETTING(a4004) SETTING(a4005) SETTING(a4006) SETTING(a4007) SETTING(a4008)
SETTING(a4100) SETTING(a4101) SETTING(a4102) SETTING(a4103)
SETTING(a4201) SETTING(a4202) SETTING(a4203) SETTING(a4204)
