/*
 * One class implements many unrelated callback interfaces, and each instance serves one role at a
 * time. Each constructor stores a value and records a kind, and each interface method casts value
 * to the single type that role needs. Calling a method meant for another role throws
 * ClassCastException. Of the methods, only c, build and toString switch on kind; the rest read
 * value alone.
 */
package library.version;

import typeface.StyleExtractor;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import com.calrorel.m3rag.MultiCallback;
import com.calrorel.m3rag.calendarview.TitleFormatter;
import com.calrorel.m3rag.calendarview.WeekDayFormatter;
import components.ComponentContainer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import com.calrorel.m3rag.DismissCallback;
import com.calrorel.m3rag.SplashTimer;
import com.calrorel.m3rag.calendarview.CalendarDay;
import com.calrorel.m3rag.home_main;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.gs0;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.measurement.j4;

import latency.TimedClient;

import adsclient.AdsConfig;

import adrequest.AdRequestConfig;


import fetch.DataFetcher;
import fetch.UriFetcher;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import androidx.core.view.inputmethod.InputContentInfoCompat;


import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import textview.TextViewHelper;

import adsquery.QueryTask;

import keygen.DigestContainer;

import model.BytesConverter;
import model.BytesLoader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ModelLoader;
import model.ResourceLoader;
import model.UriFetcherFactory;
import model.UriLoader;

import pool.PoolFactory;

import rewind.DataRewinder;
import rewind.RewinderFactory;

import streams.StreamLoader;

import text.StringHelper;

/** Holds a single value whose role is selected by {@code kind}. */
public class TypedHolder
        implements TitleFormatter, WeekDayFormatter, OnApplyWindowInsetsListener, StyleExtractor, ContentInfoAccess, DismissCallback,
        DataRewinder, RewinderFactory, PoolFactory,
        BytesConverter, LoaderFactory, UriFetcherFactory, gs0
{
    /**
     * Shared static reference; volatile so that a write on one thread is seen by readers on other
     * threads without locking.
     */
    public static volatile TypedHolder instance;
    /**
     * Fixed per instance; constructors set it either from the caller or to their own constant.
     */
    public final int kind;
    /**
     * Public and mutable; its runtime type must match what the methods used with this kind cast it
     * to.
     */
    public       Object  value;

    /**
     * Works only when value is a ContentInfo, as the kind 7 constructor stores; getSource, getClip
     * and getFlags below rely on the same cast.
     */
    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) value;
    }

    /**
     * Requires value to be a ContentResolver; a new fetcher is built for each call.
     */
    @Override
    public final
    DataFetcher createFetcher(Uri uri) {
        return new UriFetcher((ContentResolver) this.value, uri, 0);
    }

    @Override
    public final
    boolean isItalic(Object font) {
        return ((FontFileResourceEntry) font).isItalic();
    }

    @Override
    public final
    Object c() {
        // Every kind gets a fresh SHA-256 digest container.
        switch (this.kind) {
            default -> {
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so the checked exception is
                    // rethrown unchecked instead of being declared.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Requires value to be the buffered stream created by the kind 18 constructor; release hands
     * its buffer back to the pool.
     */
    @Override
    public final
    void cleanup() {
        ((RecyclableBufferedInputStream) this.value).release();
    }

    /**
     * Mirrors CoordinatorLayout's inset dispatch: work happens only when the insets differ from
     * the last ones seen, then the insets pass through the children's behaviors in order.
     */
    @Override
    public final
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        // Comparing against the last insets avoids a relayout on every repeated dispatch of
        // identical insets.
        if (!ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
            boolean drawStatusBar = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            // Drawing is skipped only when there is no top inset and no background; for example,
            // top inset 0 with a null background gives setWillNotDraw(true).
            coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.getBackground() == null);
            if (!windowInsetsCompat.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(childAt)) {
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) childAt.getLayoutParams();
                        // The insets returned by each behavior replace the ones passed to later
                        // children and the ones returned; the loop stops at the first child whose
                        // behavior consumes them.
                        if (layoutParams.getBehavior() != null && (windowInsetsCompat = layoutParams.getBehavior()
                                .onApplyWindowInsets(coordinatorLayout, childAt, windowInsetsCompat)).isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, even if a child consumed them.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public final
    int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final
    ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final
    int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final
    ModelLoader build(LoaderRegistry registry) {
        // Kinds 22, 23 and 24 get dedicated loaders; kind 23 reads resources through the
        // registry's Uri-to-InputStream loader; any other kind treats value as MultiCallback.
        switch (this.kind) {
            case 22 -> {
                return new BytesLoader((MultiCallback) this.value, 1);
            }
            case 23 -> {
                return new ResourceLoader((Resources) this.value, registry.build(Uri.class, InputStream.class));
            }
            case 24 -> {
                // Kind 24 passes this holder itself to the loader rather than value.
                return new UriLoader(this);
            }
            default -> {
                return new StreamLoader((MultiCallback) this.value);
            }
        }
    }

    @Override
    public final
    int getWeight(Object font) {
        return ((FontFileResourceEntry) font).getWeight();
    }

    @Override
    public final
    CharSequence format(CalendarDay calendarDay) {
        // Requires value to be a label array indexed by the day's month; the result is that label,
        // one space, then the year as decimal text.
        return new SpannableStringBuilder().append(((CharSequence[]) this.value)[calendarDay.getMonth()])
                .append(" ")
                .append(String.valueOf(calendarDay.getYear()));
    }

    @Override
    public final
    CharSequence format(int dayOfWeek) {
        ((Calendar) this.value).set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return ((Calendar) this.value)
                .getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    @Override
    public final
    void onDismiss() {
        SplashTimer splashTimer = (SplashTimer) this.value;
        // The flag is set and the countdown cancelled before the new activity starts, so the timer
        // cannot fire a second navigation later.
        splashTimer.activity.navigatedHome = true;
        CountDownTimer countdownTimer = splashTimer.activity.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        Context context = splashTimer.activity;
        // getClass on the activity throws NullPointerException early if it is null.
        context.getClass();
        context.startActivity(new Intent(context, home_main.class));
    }

    @Override
    public final
    Class getDataClass() {
        // Matches the type that convert returns.
        return ByteBuffer.class;
    }

    @Override
    public final
    Object convert(byte[] bytes) {
        // The buffer wraps the array without copying, so later writes to bytes show through it.
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Elapsed time is current time minus startMillis; for example, a start of 1000 and a current
     * time of 1250 reports 250. Requires value to be a TimedClient.
     */
    @Override
    public final
    void f(int code, long startMillis) {
        ((TimedClient) value).latencyReporter.reportLatency(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public final
    void s(String message, int code, long startMillis) {
        ((TimedClient) value).latencyReporter.reportFailure(code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * Both g and t ignore their argument, so these callbacks have no effect on this holder.
     */
    @Override
    public void g(int i) {
    }

    @Override
    public void t(int i) {
    }

    @Override
    public final
    Object rewindAndGet() throws IOException {
        ((RecyclableBufferedInputStream) value).reset();
        return value;
    }

    @Override
    public final
    String toString() {
        // Kind 7 wraps value's own text in ContentInfoCompat{...}; every other kind uses Object's
        // default form.
        switch (this.kind) {
            case 7 -> {
                return "ContentInfoCompat{" + value + "}";
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * td.a(context) runs before either branch. Only when both boolean flags are true is a
     * QueryTask handed to jq.b.execute; otherwise a wm is built from the request data and its Q
     * receives the callback.
     */
    public static
    void loadAd(Context context, AdFormat adFormat, AdRequestConfig adRequest, j4 callback) {
        td.a(context);
        if (((Boolean) te.j.j()).booleanValue() && ((Boolean) AdsConfig.INSTANCE.flags.get(td.x9)).booleanValue()) {
            jq.b.execute(new QueryTask(context, adFormat, adRequest, callback));
        } else {
            new wm(context, adFormat, adRequest.requestData, null, 0).Q(callback);
        }
    }

    public Set snapshot() {
        Set set;
        // Requires value to be a Set, as the default branch of the int constructor creates.
        Set backing = (Set) value;
        synchronized (backing) {
            // Collections.unmodifiableSet returns a read-only view, not a copy, so later changes
            // to the backing set show through it, and the lock covers only the wrapping, not later
            // iteration.
            set = Collections.unmodifiableSet(backing);
        }
        return set;
    }

    public final void handleOverlayEvent(ct0 event) {
        com.google.android.gms.ads.internal.overlay.j_2 overlay = (com.google.android.gms.ads.internal.overlay.j_2) this.value;

        // getClass throws NullPointerException before any field of a null overlay is touched.
        overlay.getClass();
        String text = event.b;
        // The event text replaces overlay.a only when it is non-empty and the H9 flag is off.
        if (!TextUtils.isEmpty(text) && !((Boolean) AdsConfig.INSTANCE.flags.get(td.H9)).booleanValue()) {
            overlay.a = text;
        }
        int i = event.a;
        // Codes not listed here are ignored apart from the text update above.
        switch (i) {
            case 8155 -> overlay.d("onLMDOverlayClose", new HashMap());
            case 8157 -> {
                overlay.a = null;
                overlay.b = null;
                overlay.c = false;
            }
            // The code itself becomes the error entry; for example, 8161 sends {"error": "8161"}.
            case 8160, 8161, 8162 -> {
                HashMap map = new HashMap();
                map.put("error", String.valueOf(i));
                overlay.d("onLMDOverlayFailedToOpen", map);
            }
            case 8152 -> {
                overlay.d("onLMDOverlayOpened", new HashMap());
            }
            case 8153 -> {
                overlay.d("onLMDOverlayClicked", new HashMap());
            }
        }
    }

    /**
     * No checks are made: the caller must pair a value with the kind whose methods expect its
     * type.
     */
    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * At least 12 labels are required, so format(CalendarDay) can always index positions 0 through
     * 11.
     */
    public TypedHolder(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        final int MONTHS_IN_YEAR = 12;
        if (labels.length < MONTHS_IN_YEAR) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.kind = 16;
        this.value = labels;
    }

    /**
     * Buffers the stream and marks 5242880 bytes (5 × 1024 × 1024), so rewindAndGet can reset
     * after reading up to that much.
     */
    public TypedHolder(InputStream is, ArrayPool arrayPool) {
        this.kind = 18;
        RecyclableBufferedInputStream buffered = new RecyclableBufferedInputStream(is, arrayPool);
        this.value = buffered;
        buffered.mark(5242880);
    }

    public TypedHolder(Uri inputUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 8;
        // InputContentInfoCompat itself picks the API 25 or the base variant.
        this.value = new InputContentInfoCompat(inputUri, clipDescription, linkUri);
    }

    /**
     * The null check runs after kind is set but before the helper is created, so a null view
     * throws NullPointerException.
     */
    public TypedHolder(TextView textView) {
        this.kind = 10;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new TextViewHelper(textView);
    }

    /**
     * kind takes the argument itself, and the argument also selects value; any kind not listed
     * gets an empty HashSet, which snapshot can read.
     */
    public TypedHolder(int flags) {
        this.kind = flags;
        switch (flags) {
            case 13:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the public factory makes an asynchronous main-thread Handler; older
                // versions reach the three-argument constructor through reflection, with async set
                // to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            case 22:
                this.value = new MultiCallback(this, 21);
                return;
            case 25:
                this.value = new MultiCallback((StringHelper) null);
                return;
            case 26:
                this.value = null;
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass rejects a null ContentInfo with NullPointerException before it is stored.
        contentInfo.getClass();
        this.value = contentInfo;
    }
}
