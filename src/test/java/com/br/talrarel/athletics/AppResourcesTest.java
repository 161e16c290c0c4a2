/*
 * Checks under Robolectric that the app's generated resource table holds together: the manifest
 * label, icon and theme match R entries, every R id maps back to its own name, and the layouts
 * together contain every view id.
 */
package com.br.talrarel.athletics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    /**
     * Both fields come from the Robolectric runtime, so each test reads the app's packaged
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appLoadsWithItsNameIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyFieldResolvesToItsOwnResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) works because R fields are static constants.
                int id = field.getInt(null);
                // The expected name joins package, inner class name and field name, e.g.
                // string/app_name.
                assertEquals("com.br.talrarel.athletics:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
            }
        }
        // The id one past app_name is asserted not to resolve, so the lookup must throw.
        assertThrows(Resources.NotFoundException.class, () -> res.getString(R.string.app_name + 1));
    }

    @Test
    public void layoutsInflateWithEveryViewId() throws Exception {
        FrameLayout root = new FrameLayout(app);
        for (Field layout : R.layout.class.getFields()) {
            // Passing root attaches each inflated layout to it, so every view collects in one
            // tree.
            LayoutInflater.from(app).inflate(layout.getInt(null), root);
        }
        for (Field id : R.id.class.getFields()) {
            // The field name is the failure message, naming the id that no layout declared.
            assertNotNull(id.getName(), root.findViewById(id.getInt(null)));
        }
    }
}
