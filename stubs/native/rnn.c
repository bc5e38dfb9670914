/*
 * Stand-in for the app's native "rnn" denoiser (librnn.so, not available): the JNI methods that
 * videoeditor.compressor.video.service.SolteRiaTask declares. It reduces noise in 48 kHz mono
 * s16le PCM by spectral subtraction: the noise spectrum is the mean spectrum of the quietest
 * tenth of the frames, and each frame's spectrum is lowered by it (overlap-add, Hann window).
 * Progress goes to SolteRiaTask.onProgress(float); cancelIfRunning makes the run return -2.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define N 1024
#define HOP (N / 2)
#define BINS (N / 2 + 1)

static volatile int cancelled;

static void fft(float *re, float *im) {
    for (int i = 1, j = 0; i < N; i++) {
        int bit = N >> 1;
        for (; j & bit; bit >>= 1) j ^= bit;
        j ^= bit;
        if (i < j) {
            float t = re[i]; re[i] = re[j]; re[j] = t;
            t = im[i]; im[i] = im[j]; im[j] = t;
        }
    }
    for (int len = 2; len <= N; len <<= 1) {
        double a = -2 * M_PI / len;
        for (int i = 0; i < N; i += len) {
            for (int k = 0; k < len / 2; k++) {
                float wr = cos(a * k), wi = sin(a * k);
                float xr = re[i + k + len / 2] * wr - im[i + k + len / 2] * wi;
                float xi = re[i + k + len / 2] * wi + im[i + k + len / 2] * wr;
                re[i + k + len / 2] = re[i + k] - xr; im[i + k + len / 2] = im[i + k] - xi;
                re[i + k] += xr; im[i + k] += xi;
            }
        }
    }
}

/* windowed spectrum of the frame starting at sample pos */
static void spectrum(const short *pcm, long count, long pos, const float *win, float *re, float *im) {
    for (int i = 0; i < N; i++) {
        long s = pos + i;
        re[i] = s >= 0 && s < count ? pcm[s] / 32768.0f * win[i] : 0;
        im[i] = 0;
    }
    fft(re, im);
}

static int cmp_float(const void *a, const void *b) {
    float x = *(const float *) a, y = *(const float *) b;
    return x < y ? -1 : x > y;
}

static void report(JNIEnv *env, jobject thiz, jmethodID method, float progress) {
    if (method) (*env)->CallVoidMethod(env, thiz, method, progress);
}

static int reduce(JNIEnv *env, jobject thiz, const char *in_path, const char *out_path) {
    FILE *in = fopen(in_path, "rb");
    if (!in) return -1;
    fseek(in, 0, SEEK_END);
    long count = ftell(in) / 2;
    fseek(in, 0, SEEK_SET);
    short *pcm = malloc((count + 1) * sizeof(short));
    long got = fread(pcm, sizeof(short), count, in);
    fclose(in);
    if (got != count) { free(pcm); return -1; }

    jmethodID on_progress = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "onProgress", "(F)V");
    long frames = (count + HOP - 1) / HOP + 1;
    float win[N], re[N], im[N], noise[BINS] = {0};
    for (int i = 0; i < N; i++) win[i] = 0.5f - 0.5f * cos(2 * M_PI * i / N);
    float *energy = malloc(frames * sizeof(float)), *sorted = malloc(frames * sizeof(float));
    float *out = calloc(count + N, sizeof(float));

    /* the quietest tenth of the frames gives the noise spectrum */
    for (long f = 0; f < frames; f++) {
        double e = 0;
        for (int i = 0; i < N; i++) {
            long s = f * HOP - HOP + i;
            if (s >= 0 && s < count) e += (double) pcm[s] * pcm[s];
        }
        energy[f] = sorted[f] = e;
    }
    qsort(sorted, frames, sizeof(float), cmp_float);
    float limit = sorted[frames / 10];
    int quiet = 0;
    for (long f = 0; f < frames && !cancelled; f++) {
        if (energy[f] > limit) continue;
        spectrum(pcm, count, f * HOP - HOP, win, re, im);
        for (int k = 0; k < BINS; k++) noise[k] += sqrtf(re[k] * re[k] + im[k] * im[k]);
        quiet++;
    }
    for (int k = 0; k < BINS; k++) noise[k] /= quiet ? quiet : 1;
    report(env, thiz, on_progress, 0.1f);

    int last = 10;
    for (long f = 0; f < frames && !cancelled; f++) {
        long pos = f * HOP - HOP;
        spectrum(pcm, count, pos, win, re, im);
        for (int k = 0; k < BINS; k++) {
            float mag = sqrtf(re[k] * re[k] + im[k] * im[k]);
            float gain = mag > 0 ? 1 - 2 * noise[k] / mag : 0;
            if (gain < 0.05f) gain = 0.05f;
            re[k] *= gain; im[k] *= gain;
            if (k > 0 && k < N / 2) { re[N - k] = re[k]; im[N - k] = -im[k]; }
        }
        /* inverse through the forward transform: conjugate in and out */
        for (int i = 0; i < N; i++) im[i] = -im[i];
        fft(re, im);
        for (int i = 0; i < N; i++) {
            long s = pos + i;
            if (s >= 0 && s < count) out[s] += re[i] / N;
        }
        int percent = 10 + (int) (90 * (f + 1) / frames);
        if (percent > last) { last = percent; report(env, thiz, on_progress, percent / 100.0f); }
    }

    int result = cancelled ? -2 : 0;
    if (!cancelled) {
        FILE *o = fopen(out_path, "wb");
        if (!o) result = -1;
        for (long s = 0; o && s < count; s++) {
            float v = out[s] * 32768.0f;
            pcm[s] = v > 32767 ? 32767 : v < -32768 ? -32768 : (short) lrintf(v);
        }
        if (o && (fwrite(pcm, sizeof(short), count, o) != (size_t) count)) result = -1;
        if (o) fclose(o);
    }
    free(pcm); free(energy); free(sorted); free(out);
    return result;
}

JNIEXPORT jint JNICALL
Java_videoeditor_compressor_video_service_SolteRiaTask_nativeReducer(JNIEnv *env, jobject thiz, jstring in, jstring out) {
    cancelled = 0;
    const char *in_path = (*env)->GetStringUTFChars(env, in, NULL);
    const char *out_path = (*env)->GetStringUTFChars(env, out, NULL);
    int result = reduce(env, thiz, in_path, out_path);
    (*env)->ReleaseStringUTFChars(env, in, in_path);
    (*env)->ReleaseStringUTFChars(env, out, out_path);
    return result;
}

JNIEXPORT void JNICALL
Java_videoeditor_compressor_video_service_SolteRiaTask_cancelIfRunning(JNIEnv *env, jobject thiz) {
    cancelled = 1;
}
