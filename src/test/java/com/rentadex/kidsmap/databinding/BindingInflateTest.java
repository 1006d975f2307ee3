/*
 * Inflates every generated view binding in the two binding packages inside a themed activity,
 * through both inflate forms. It also checks that bind names the first missing view by its
 * resource name. Setup points the Mixpanel configuration at a local address in offline mode, then
 * starts the login activity whose themed wrapper and inflater all tests share. Koin is stopped
 * after each test.
 */
package com.rentadex.kidsmap.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.koin.core.context.GlobalContext;
import com.mixpanel.android.mpmetrics.MPConfig;
import com.rentadex.kidsmap.mvvm.view.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private ContextThemeWrapper context;
    private LayoutInflater inflater;

    /** Layouts inflate inside one of the app's activities, as the screens and dialogs do. */
    @Before
    public void hostActivity() {
        // Set before the activity is built, so any Mixpanel use during its startup goes to a local
        // address.
        MPConfig.getInstance(RuntimeEnvironment.getApplication()).setServerURL("http://127.0.0.1:18080");
        MPConfig.getInstance(RuntimeEnvironment.getApplication()).setOfflineMode(() -> true);
        // Wrapping the set-up activity in the app theme gives every layout the theme attributes it
        // references.
        context = new ContextThemeWrapper(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Every binding class that compiles, found in the two binding packages of the build output. */
    private List<Class<?>> bindingClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (String pkg : new String[] {"com/rentadex/kidsmap/databinding", "com/rentadex/core/databinding"}) {
            // Every classpath location holding the package is scanned; converting each URL to a
            // File and listing it assumes a directory on disk.
            for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg))) {
                String[] names = new File(url.toURI()).list();
                // Sorting makes the class order, and so the first failing binding reported, the
                // same on every file system.
                Arrays.sort(names);
                for (String name : names) {
                    if (name.endsWith("Binding.class")) {
                        // Drops the six characters of ".class", so "DialogCommonBinding.class"
                        // becomes the class name "DialogCommonBinding".
                        classes.add(Class.forName(pkg.replace('/', '.') + "." + name.substring(0, name.length() - 6)));
                    }
                }
            }
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesItsLayoutWithAllViews() throws Exception {
        List<Class<?>> classes = bindingClasses();
        // The floor of 35 keeps the test from passing when the scan finds few or no classes.
        assertTrue("bindings found: " + classes.size(), classes.size() >= 35);
        for (Class<?> cls : classes) {
            try {
                // The static inflate is called reflectively with a null receiver, so any exception
                // it throws arrives wrapped in InvocationTargetException.
                ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(cls.getSimpleName(), binding.getRoot());
                // The three-argument form, used by the list adapters, adds the root to the parent when asked.
                FrameLayout parent = new FrameLayout(context);
                ViewBinding attached = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, true);
                // The parent is new and empty, so when attaching works the binding's root is its
                // first child.
                assertSame(cls.getSimpleName(), attached.getRoot(), parent.getChildAt(0));
            } catch (InvocationTargetException e) {
                // Rethrows the real cause under the binding's name, so the failing layout is
                // identified.
                throw new AssertionError(cls.getSimpleName() + " failed to inflate", e.getTargetException());
            }
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        NullPointerException error = null;
        try {
            // An empty LinearLayout holds none of the dialog's views. bind looks them up in order
            // and throws on the first one missing, which here is btnNegative.
            DialogCommonBinding.bind(new LinearLayout(context));
        } catch (NullPointerException e) {
            error = e;
        }
        assertNotNull(error);
        assertEquals("Missing required view with ID: com.rentadex.kidsmap:id/btnNegative", error.getMessage());
    }
}
