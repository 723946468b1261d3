/*
 * Finds every generated view binding class by listing the compiled class folder that holds
 * ActivityMainBinding. It calls each class's static inflate(LayoutInflater) by reflection, with an
 * inflater themed by AppTheme. Failures are gathered into one message, so a single run reports
 * every broken layout.
 */
package com.dorvirio.aidyeing.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every view binding inflates its layout: each bound view is there, with the binding's type. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // This only works when the test classes are loose files on disk, because the class URL is
        // turned into a folder path.
        File dir = new File(BindingsTest.class.getResource("/com/dorvirio/aidyeing/databinding/ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            try {
                // The class name is the file name without .class; inflate is static, hence the
                // null receiver.
                Class.forName("com.dorvirio.aidyeing.databinding." + name.replace(".class", ""))
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                // Method.invoke wraps whatever inflate threw, so the cause is reported when there
                // is one.
                failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(String.valueOf(failed), 0, failed.size());
        // This guards against a listing that finds too few classes, which would let the
        // zero-failure check pass with nothing tested.
        assertEquals(true, count > 250);
    }
}
