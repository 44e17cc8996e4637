/*
 * Tests TypedHolder, one class whose constructors, picked by argument type or by an int, each wrap
 * a different value that a matching method then works on. Each test builds a holder through one
 * constructor and checks the methods that apply to that value. Robolectric supplies the Android
 * views, looper and handler these checks need.
 */
package library.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.calrorel.m3rag.calendarview.CalendarDay;
import com.google.android.gms.ads.internal.overlay.j_2;
import com.google.android.gms.internal.ads.ct0;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import keygen.DigestContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    private static CharSequence[] labels(int count) {
        CharSequence[] labels = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            // Labels M0, M1 and so on let the asserts show which index was picked.
            labels[i] = "M" + i;
        }
        return labels;
    }

    @Test public void monthTitleIsTheLabelThenTheYear() {
        // Month 2 yields M2, so the month value indexes the label array directly, and the year
        // follows after one space.
        assertEquals("M2 1446", new TypedHolder(labels(12)).format(new CalendarDay(1446, 2)).toString());
    }

    @Test public void monthLabelsMustBeAtLeastTwelve() {
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder((CharSequence[]) null));
        // A null array or fewer than twelve labels is refused; eleven is the largest count that
        // fails.
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(labels(11)));
    }

    @Test public void weekdayIsItsShortName() {
        // Calendar.MONDAY is formatted as its abbreviated name in the default locale.
        assertEquals("Mon", new TypedHolder(Calendar.getInstance(), 11).format(Calendar.MONDAY).toString());
    }

    @Test public void snapshotIsReadOnlyAndLive() {
        TypedHolder holder = new TypedHolder(0);
        Set snapshot = holder.snapshot();
        ((Set<Object>) holder.value).add("a");
        // An add through value shows up in the earlier snapshot, so the snapshot is a view of the
        // live set, while an add through the snapshot itself throws.
        assertTrue(snapshot.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> snapshot.add("b"));
    }

    @Test public void streamIsRewoundToItsStartAndReleased() throws IOException {
        TypedHolder holder = new TypedHolder(new ByteArrayInputStream(new byte[] {1, 2, 3}), new LruArrayPool());
        InputStream stream = (InputStream) holder.rewindAndGet();
        stream.read();
        stream.read();
        // After two reads the stream sits at offset 2; rewindAndGet returns the same object moved
        // back to offset 0, so the next read gives the first byte, 1.
        assertSame(stream, holder.rewindAndGet());
        assertEquals(1, stream.read());
        holder.cleanup();
    }

    @Test public void newInsetsReachTheBehaviorOfAChildThatFitsSystemWindows() {
        CoordinatorLayout coordinator = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View child = new View(coordinator.getContext());
        // Only a child that fits system windows should have its behavior's onApplyWindowInsets
        // called.
        child.setFitsSystemWindows(true);
        List<WindowInsetsCompat> seen = new ArrayList<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View view, WindowInsetsCompat insets) {
                seen.add(insets);
                return WindowInsetsCompat.CONSUMED;
            }
        });
        coordinator.addView(child, params);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        assertTrue(new TypedHolder(coordinator, 0).onApplyWindowInsets(coordinator, insets).isConsumed());
        // The behavior must receive exactly the insets passed in, once, and its CONSUMED result
        // must come back as consumed.
        assertEquals(List.of(insets), seen);
    }

    @Test public void kind13IsAnAsyncHandlerOnTheMainLooper() {
        Handler handler = (Handler) new TypedHolder(13).value;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
        // A message from this handler is marked asynchronous when it is sent, even though
        // obtainMessage created an ordinary one.
        assertTrue(message.isAsynchronous());
        // Kind 26 leaves value null.
        assertNull(new TypedHolder(26).value);
    }

    @Test public void nullTextViewAndContentInfoAreRefused() {
        assertThrows(NullPointerException.class, () -> new TypedHolder((TextView) null));
        assertThrows(NullPointerException.class, () -> new TypedHolder((ContentInfo) null));
    }

    @Test public void digestContainerHoldsSha256() {
        assertEquals("SHA-256", ((DigestContainer) new TypedHolder(0).c()).messageDigest.getAlgorithm());
    }

    @Test public void bytesAreWrappedWithoutCopying() {
        TypedHolder holder = new TypedHolder(0);
        byte[] bytes = {1};
        ByteBuffer buffer = (ByteBuffer) holder.convert(bytes);
        bytes[0] = 9;
        // Writing 9 into the array after convert shows through the buffer at index 0, so the
        // buffer shares the array.
        assertEquals(9, buffer.get(0));
        assertEquals(ByteBuffer.class, holder.getDataClass());
    }

    @Test public void overlayEventsBecomeCallsByCode() {
        j_2 overlay = new j_2();
        TypedHolder holder = new TypedHolder(overlay, 0);
        holder.handleOverlayEvent(new ct0(8152, "text"));
        holder.handleOverlayEvent(new ct0(8153, ""));
        holder.handleOverlayEvent(new ct0(8155, ""));
        holder.handleOverlayEvent(new ct0(8161, ""));
        // Each of the four recognised codes appends one call, in order; 9999 appends nothing, and
        // only the failure call carries its code, as error=8161.
        holder.handleOverlayEvent(new ct0(9999, ""));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}",
                "onLMDOverlayFailedToOpen{error=8161}"), overlay.calls);
        assertEquals("text", overlay.a);
        overlay.b = "state";
        overlay.c = true;
        // Code 8157 must leave a and b null and c false, whatever they held before, including the
        // text stored by the first event.
        holder.handleOverlayEvent(new ct0(8157, ""));
        assertNull(overlay.a);
        assertNull(overlay.b);
        assertTrue(!overlay.c);
    }
}
