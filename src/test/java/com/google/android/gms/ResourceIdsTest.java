/*
 * Walks every nested class of R by reflection and checks each int constant. The top byte must be
 * 0x7f, and every constant of one class must share one type byte. No two classes may claim the
 * same type byte, and no id may appear twice anywhere in the table.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ResourceIdsTest {

    @Test
    public void everyIdIsOfTheAppPackageWithOneTypeAClassAndNoRepeats() throws IllegalAccessException {
        Map<Integer, String> classOfType = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // The styleable int fields are indexes into arrays rather than resource ids, so they
            // would fail these checks.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                String name = "R." + type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " is not of the app's package", 0x7f, id >>> 24);
                // For an id of 0x7f030001, the shift and mask yield 0x03.
                int typeOfId = (id >> 16) & 0xff;
                // The first int field of a class fixes its type byte. A non-null return from put
                // means another class already claimed that byte.
                if (typeByte == null) {
                    typeByte = typeOfId;
                    assertNull("type " + typeByte + " is shared by " + type.getSimpleName(),
                            classOfType.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " is not of its class's type", (int) typeByte, typeOfId);
                assertNull(name + " repeats an id", nameOfId.put(id, name));
            }
        }
    }
}
