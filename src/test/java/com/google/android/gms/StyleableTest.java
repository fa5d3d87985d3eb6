/*
 * Checks the styleable table against the attr table. It first gathers every int[] array of
 * R.styleable, then matches each int constant to the array its name begins with. It checks that
 * the index lies inside that array and that the slot holds the named attribute. No two constants
 * may share an index in one array. Finally each array must have exactly one constant per entry and
 * strictly ascending ids.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class StyleableTest {

    @Test
    public void everyIndexPointsAtItsAttributeInAnAscendingArray() throws ReflectiveOperationException {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
            }
        }
        Map<String, Set<Integer>> indicesOfArray = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String array = null;
            for (String candidate : arrays.keySet()) {
                // The longest matching prefix wins, so with arrays A and A_B the constant A_B_c
                // belongs to A_B and names attribute c.
                if (name.startsWith(candidate + "_") && (array == null || candidate.length() > array.length())) {
                    array = candidate;
                }
            }
            assertNotNull(name + " names no array", array);
            // The +1 skips the underscore that joins the array name to the attribute name.
            String attribute = name.substring(array.length() + 1);
            int index = field.getInt(null);
            int[] attributes = arrays.get(array);
            assertTrue(name + " = " + index + " lies outside its array", index >= 0 && index < attributes.length);
            // Constants named android_ point at framework attributes, which have no field in
            // R.attr. Only their package byte 0x01 is checked.
            if (attribute.startsWith("android_")) {
                assertEquals(name + " does not point at a framework attribute", 0x01, attributes[index] >>> 24);
            } else {
                // If R.attr has no such field, getField throws, which also fails the test.
                assertEquals(name + " does not point at R.attr." + attribute,
                        R.attr.class.getField(attribute).getInt(null), attributes[index]);
            }
            // Set.add returns false when the index is already taken in this array.
            assertTrue(name + " shares its index with another constant",
                    indicesOfArray.computeIfAbsent(array, key -> new HashSet<>()).add(index));
        }
        for (Map.Entry<String, int[]> entry : arrays.entrySet()) {
            int[] attributes = entry.getValue();
            // An array that no constant points into gets an empty set, so it passes only if it is
            // itself empty.
            Set<Integer> indices = indicesOfArray.getOrDefault(entry.getKey(), new HashSet<>());
            // Indices are already known to be distinct and in bounds, so equal counts mean every
            // slot is covered.
            assertEquals(entry.getKey() + " has not one index per entry", attributes.length, indices.size());
            // Strict less-than also rules out the same attribute appearing twice in one array.
            for (int i = 1; i < attributes.length; i++) {
                assertTrue(entry.getKey() + " is not in ascending order at " + i, attributes[i - 1] < attributes[i]);
            }
        }
    }
}
