/*
 * Static helpers over object and byte arrays: wrapping as a list, a membership test, range copies,
 * the first element, and copying into lists or sets. Most methods reject a null array up front
 * with Kotlin's parameter null check, which throws before any work is done; toList and
 * toCollection skip that check.
 */
package app.arrays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

import app.base.BaseArrayExtensions;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayExtensions extends BaseArrayExtensions {
    /**
     * The returned list is fixed-size and backed by the array, so set writes through to the array,
     * while add and remove throw UnsupportedOperationException.
     */
    public static List asList(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        List list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
        return list;
    }

    public static boolean contains(Object[] array, Object element) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // index of the first matching element, or -1 if none matches
        int index = -1;
        // A null element is matched by identity against null slots, since calling equals on it is
        // impossible; otherwise matching uses the element's own equals.
        if (element == null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < array.length; i++) {
                if (element.equals(array[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index >= 0;
    }

    /**
     * Copies endIndex - startIndex bytes: start 2, end 5 and offset 0 copy array[2..4] into
     * destination[0..2]; an end below the start, or a range past either array, makes
     * System.arraycopy throw.
     */
    public static void copyInto(int destinationOffset, int startIndex, int endIndex, byte[] array, byte[] destination) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Behaves like the byte overload; System.arraycopy also throws ArrayStoreException if an
     * element cannot be stored in the destination's component type.
     */
    public static final void copyInto(int destinationOffset, int startIndex, int endIndex, Object[] array, Object[] destination) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static Object first(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static List toList(Object[] array) {
        int size = array.length;
        // Length 0 gives the shared EmptyList instance, length 1 a single-element listOf list, and
        // longer arrays a new ArrayList filled from an ArrayAsCollection view.
        return size != 0 ? size != 1 ? new ArrayList<>(new ArrayAsCollection(array, false)) : CollectionsKt.listOf(array[0]) : EmptyList.INSTANCE;
    }

    /**
     * Elements are added in order, and the HashSet keeps one entry per equal value, so duplicates
     * collapse.
     */
    public static final void toCollection(Object[] array, HashSet destination) {
        for (Object obj : array) {
            destination.add(obj);
        }
    }
}
