/*
 * Checks the array helpers in ArrayExtensions: list views that write through to the array, list
 * and collection copies, membership tests that handle null, ranged copies, and taking the first
 * element with its error on an empty array.
 */
package app.arrays;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.collections.EmptyList;
import org.junit.Test;

public class ArrayExtensionsTest {
    @Test
    public void viewsAndCopiesAsCollections() {
        Object[] a = {"x", "y", "x"};
        // asList returns a view over the array, so setting index 1 on the list changes a[1] in the
        // array itself.
        List view = ArrayExtensions.asList(a);
        view.set(1, "z");
        assertEquals("z", a[1]);
        // toList copies the elements, so writing a[0] afterwards leaves copy as x, z, x.
        List copy = ArrayExtensions.toList(a);
        a[0] = "w";
        assertEquals(Arrays.asList("x", "z", "x"), copy);
        assertEquals(Collections.singletonList("q"), ArrayExtensions.toList(new Object[] {"q"}));
        // An empty array yields the shared Kotlin EmptyList instance rather than a new list, which
        // is why identity is checked.
        assertSame(EmptyList.INSTANCE, ArrayExtensions.toList(new Object[0]));
        HashSet set = new HashSet();
        ArrayExtensions.toCollection(new Object[] {"x", "x", "y"}, set);
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), set);
    }

    @Test(expected = NullPointerException.class)
    public void asListRefusesNull() {
        ArrayExtensions.asList(null);
    }

    @Test
    public void containsMatchesNullByIdentityOthersByEquals() {
        assertTrue(ArrayExtensions.contains(new Object[] {"a", null}, null));
        assertFalse(ArrayExtensions.contains(new Object[] {"a"}, null));
        // A distinct String object is still found, so non-null elements are compared by equals
        // rather than by ==.
        assertTrue(ArrayExtensions.contains(new Object[] {"a", "bc"}, new String("bc")));
        assertFalse(ArrayExtensions.contains(new Object[] {"a"}, "b"));
    }

    @Test
    public void copyIntoCopiesTheRange() {
        byte[] dst = new byte[4];
        // Arguments read as destination offset 1, source start 2 and exclusive source end 5, so
        // source items 2, 3 and 4 fill dst[1..3] and dst[0] stays 0.
        ArrayExtensions.copyInto(1, 2, 5, new byte[] {0, 1, 2, 3, 4, 5}, dst);
        assertArrayEquals(new byte[] {0, 2, 3, 4}, dst);
        Object[] out = new Object[2];
        ArrayExtensions.copyInto(0, 1, 3, new Object[] {"a", "b", "c"}, out);
        assertArrayEquals(new Object[] {"b", "c"}, out);
    }

    @Test
    public void firstGivesTheHeadAndRefusesEmpty() {
        assertEquals("h", ArrayExtensions.first(new Object[] {"h", "t"}));
        try {
            ArrayExtensions.first(new Object[0]);
            fail();
        } catch (NoSuchElementException e) {
            assertEquals("Array is empty.", e.getMessage());
        }
    }
}
