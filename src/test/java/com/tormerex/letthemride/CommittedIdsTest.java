/*
 * Checks that the compiled R ids still resolve to resources of the same name and type. used scans
 * the main sources for R.type.name references, and check resolves each chosen field through the
 * application's Resources. The test applies this to the referenced ids of the app's R, to every id
 * of RecyclerView's R, and to two sample entries.
 */
package com.tormerex.letthemride;

import static org.junit.Assert.*;

import android.content.res.Resources;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build pins the ids of the committed R classes; the app's resources answer to them. */
@RunWith(RobolectricTestRunner.class)
public class CommittedIdsTest {

    /** R.type.name as the code names them. */
    private static Set<String> used() throws IOException {
        // "R.drawable.c1" in any source file adds "drawable/c1". The \b keeps text such as "BAR.x"
        // from matching.
        Set<String> used = new HashSet<String>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // The cast lets the stream's iterator drive a for-each loop, and try-with-resources
            // closes the directory walk.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)").matcher(new String(Files.readAllBytes(p)));
                while (m.find()) {
                    used.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        return used;
    }

    /** Every id of the R class that code uses (all: every id) names its resource; returns how many. */
    private static int check(Class<?> r, boolean all) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Set<String> used = used();
        int found = 0;
        for (Class<?> type : r.getDeclaredClasses()) {
            // styleable holds attribute arrays and indexes rather than resource ids, so it is
            // skipped.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field f : type.getDeclaredFields()) {
                if (all || used.contains(type.getSimpleName() + "/" + f.getName())) {
                    int id = f.getInt(null);
                    // Resource names may contain dots where R field names use underscores, so
                    // Theme.Base.MyTheme is compared as Theme_Base_MyTheme.
                    assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    found++;
                }
            }
        }
        return found;
    }

    @Test
    public void committedIdsNameTheirResources() throws Exception {
        // At least 251 referenced ids must resolve; a smaller count means the scan found fewer
        // references than expected.
        assertTrue(check(R.class, false) > 250);
        // Checks every RecyclerView id, whether the app's code uses it or not.
        check(androidx.recyclerview.R.class, true);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Theme.Base.MyTheme", res.getResourceEntryName(R.style.Theme_Base_MyTheme));
        assertEquals("c1", res.getResourceEntryName(R.drawable.c1));
    }
}
