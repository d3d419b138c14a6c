package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;

import app.imageload.Options;
import app.keys.ObjectKey;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import media.loader.LoadData;
import media.loader.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MediaStore Uris on API 29+: only they are taken, keyed by the Uri, and the fetcher hands the Uri on,
 * asking for the original only when ACCESS_MEDIA_LOCATION is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class UriLoaderFactoryTest {
    private static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");

    private final List<Object> models = new ArrayList<>();

    // records the model it is asked for and gives no fetcher
    private final ModelLoader uriLoader = new ModelLoader() {
        @Override
        public LoadData buildLoadData(Object model, int width, int height, Options options) {
            models.add(model);
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return true;
        }
    };

    private Exception load(UriLoaderFactory factory) {
        LoadData data = factory.buildLoadData(IMAGE, 100, 100, new Options());
        assertEquals(new ObjectKey(IMAGE), data.sourceKey);
        Exception[] failed = new Exception[1];
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback() {
            @Override
            public void onDataReady(Object d) {
            }

            @Override
            public void onLoadFailed(Exception e) {
                failed[0] = e;
            }
        });
        return failed[0];
    }

    @Test
    public void takesMediaStoreUrisOnly() {
        UriLoaderFactory factory = new UriLoaderFactory(RuntimeEnvironment.getApplication(), uriLoader, uriLoader, InputStream.class);
        assertTrue(factory.handles(IMAGE));
        assertFalse(factory.handles(Uri.parse("content://com.example.files/a.png")));
        assertFalse(factory.handles(Uri.parse("file:///sdcard/a.png")));
    }

    @Test
    public void asksForTheOriginalOnlyWithMediaLocationPermission() {
        Application app = RuntimeEnvironment.getApplication();
        UriLoaderFactory factory = new UriLoaderFactory(app, uriLoader, uriLoader, InputStream.class);
        // no delegate fetcher: the load fails instead of hanging
        assertTrue(load(factory) instanceof IllegalArgumentException);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        load(factory);
        assertEquals(IMAGE, models.get(0));
        assertEquals("1", ((Uri) models.get(1)).getQueryParameter("requireOriginal"));
    }
}
