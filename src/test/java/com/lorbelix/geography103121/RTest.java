/*
 * Uses reflection over R's nested classes to check that every id starts with 0x7f. It also checks
 * that ids in one class share a type byte, that classes never share one, and that no id repeats.
 */
package com.lorbelix.geography103121;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndUniqueness() throws Exception {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Shift binds tighter than the mask, so bits 16 to 23 are read: 0x7f0b001c gives 0x0b.
            // A class with no public fields would throw here.
            int typeByte = type.getFields()[0].getInt(null) >> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", types.add(typeByte));
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Exactly eight nested classes must exist, since each added a distinct type byte.
        assertEquals(8, types.size());
    }
}
