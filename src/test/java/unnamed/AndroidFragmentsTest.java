/*
 * Exercises several helpers. EncodeWriter puts a resource into a Glide disk cache through a
 * ResourceEncoder and must release it whether the write succeeds or throws. DescriptorSocket wraps
 * a DatagramSocket. InsetsApiHelper and AudioAttributesBuilderHelper call into the view and audio
 * APIs. The cache tests use a real DiskLruCacheWrapper in a temporary folder and count releases in
 * the recycled field, which starts at zero in each test because JUnit makes a new instance per
 * test.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileDescriptor;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidFragmentsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counts recycle calls reaching the inner resource; each encode test expects exactly one.
     */
    private int recycled;

    /** Encodes "data" into a real disk cache under key "k" through an encoder that fails on request. */
    private DiskCache encode(boolean encoderThrows) throws Exception {
        // 1 << 20 sets a 1,048,576-byte size limit, far above the four-byte entry.
        DiskCache cache = DiskLruCacheWrapper.create(folder.newFolder(), 1 << 20);
        EncodeWriter writer = new EncodeWriter();
        writer.key = new ObjectKey("k");
        writer.encoder = new ResourceEncoder<String>() {
            @Override
            public boolean encode(Resource<String> data, File file, Options options) {
                // Throwing, rather than returning false, lets the second test check that the
                // resource is still released when the cache write fails with an exception.
                if (encoderThrows) throw new IllegalStateException("disk full");
                try {
                    Files.write(file.toPath(), data.get().getBytes(StandardCharsets.UTF_8));
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public EncodeStrategy getEncodeStrategy(Options options) {
                return EncodeStrategy.SOURCE;
            }
        };
        // recycle is overridden only to count calls, so the assertions can see how often the
        // writer's release reaches the wrapped SimpleResource.
        writer.resource = new ReleasableResource(new SimpleResource<String>("data") {
            @Override
            public void recycle() {
                recycled++;
            }
        });
        // The supplier hands back the same cache each time, so the caller can read the entry back
        // under key k from the returned object.
        writer.encode(() -> cache, new Options());
        return cache;
    }

    @Test
    public void encodeWritesTheEntryThroughTheEncoderAndReleases() throws Exception {
        File entry = encode(false).get(new ObjectKey("k"));
        assertEquals("data", new String(Files.readAllBytes(entry.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, recycled);
    }

    @Test
    public void encodeReleasesTheResourceWhenPutThrows() {
        // The encoder's IllegalStateException must escape encode unchanged, and recycled must
        // still reach 1.
        assertThrows(IllegalStateException.class, () -> encode(true));
        assertEquals(1, recycled);
    }

    @Test
    public void descriptorSocketRefusesStreamUseAndClosesTheDatagramSocket() throws Exception {
        DatagramSocket datagram = new DatagramSocket(0);
        // A blank FileDescriptor is enough, because the test only checks that connect fails with
        // SocketException and that close also closes the datagram socket.
        Socket socket = new DescriptorSocket(datagram, new FileDescriptor());
        assertThrows(SocketException.class, () -> socket.connect(datagram.getLocalSocketAddress()));
        socket.close();
        assertTrue(datagram.isClosed());
    }

    @Test
    public void platformHelpersReachTheViewAndAudioApis() {
        int[] requests = new int[1];
        // The parent counts requestFitSystemWindows calls, so requestInsets on the child can be
        // seen reaching it.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestFitSystemWindows() {
                requests[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);
        // Left 1, top 2, right 3, bottom 4. With fitsSystemWindows set, applying these must give
        // the view a top padding of 2.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        view.setFitsSystemWindows(true);
        InsetsApiHelper.applyInsets(view, insets);
        assertEquals(2, view.getPaddingTop());
        // With a listener that returns CONSUMED, dispatchInsets must hand back that same result.
        view.setOnApplyWindowInsetsListener((v, in) -> WindowInsets.CONSUMED);
        assertSame(WindowInsets.CONSUMED, InsetsApiHelper.dispatchInsets(view, insets));
        InsetsApiHelper.requestInsets(view);
        assertEquals(1, requests[0]);

        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        AudioAttributesBuilderHelper.configure(builder, AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM);
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM, builder.build().getAllowedCapturePolicy());
    }
}
